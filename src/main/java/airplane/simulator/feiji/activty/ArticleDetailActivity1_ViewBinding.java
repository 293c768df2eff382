package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.img = c.c(source, R.id.img, "field 'img'", ImageView.class);
    target.content = c.c(source, R.id.content, "field 'content'", TextView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
