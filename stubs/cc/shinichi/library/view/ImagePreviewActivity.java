/*
 * Opens on the given index, and the counter reads index+1 over the list size until a swipe.
 * download finds the shown page through the tag that the image loader sets to the page's address,
 * and saves only if that page already holds a bitmap.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Stand-in for an image preview screen: the given images full screen, swiped through from the
 * given index, the position, close and download.
 */
public class ImagePreviewActivity extends Activity {
    public static final String EXTRA_IMAGES = "preview_images";
    public static final String EXTRA_INDEX = "preview_index";
    public static final String EXTRA_SHOW_CLOSE = "preview_show_close";
    public static final String EXTRA_SHOW_DOWNLOAD = "preview_show_download";
    private ArrayList<String> images;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        images = in.getStringArrayListExtra(EXTRA_IMAGES);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, MATCH_PARENT, MATCH_PARENT);
                Glide.with(ImagePreviewActivity.this).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(in.getIntExtra(EXTRA_INDEX, 0), false);
        root.addView(pager, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setText((pager.getCurrentItem() + 1) + "/" + images.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + images.size());
            }
        });
        root.addView(counter, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        LinearLayout buttons = new LinearLayout(this);
        if (in.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) buttons.addView(button("关闭", v -> finish()));
        if (in.getBooleanExtra(EXTRA_SHOW_DOWNLOAD, false)) buttons.addView(button("下载", v -> download()));
        root.addView(buttons, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Saves the picture shown (the page whose view the image loader tagged with its address) as a
     * PNG file in the public Pictures folder.
     */
    private void download() {
        View shown = pager.findViewWithTag(images.get(pager.getCurrentItem()));
        Drawable picture = shown == null ? null : ((ImageView) shown).getDrawable();
        boolean saved = false;
        if (picture instanceof BitmapDrawable) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "img_" + System.currentTimeMillis() + ".png"))) {
                saved = ((BitmapDrawable) picture).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // no public Pictures folder to write to: saved stays false
            }
        }
        Toast.makeText(this, saved ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }
}
