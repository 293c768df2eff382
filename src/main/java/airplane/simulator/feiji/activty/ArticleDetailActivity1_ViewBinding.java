/*
 * Binds ArticleDetailActivity1's four view fields by id from a source view, and each lookup checks
 * that the view exists and has the field's type.
 */
package airplane.simulator.feiji.activty;

import airplane.simulator.feiji.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleDetailActivity1_ViewBinding implements Unbinder {
  public ArticleDetailActivity1_ViewBinding(ArticleDetailActivity1 target, View source) {
    // The quoted text names the field in the error raised when its lookup fails.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  /**
   * Clears nothing, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
