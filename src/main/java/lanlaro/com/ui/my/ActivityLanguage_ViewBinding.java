/*
 * Fills ActivityLanguage's three view fields by id from a root view. Clicks on both the back and
 * save views go to onViewClicked, which tells them apart by id. The one-argument constructor uses
 * the window's decor view as root. unbind nulls the fields and removes both listeners, and it
 * throws on a second call.
 */
package lanlaro.com.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lanlaro.com.R;
import lanlaro.com.view.MyListView;

public class ActivityLanguage_ViewBinding implements Unbinder {
  private ActivityLanguage target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners.
   */
  private View langBackView;

  private View langSaveView;

  @UiThread
  public ActivityLanguage_ViewBinding(ActivityLanguage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLanguage_ViewBinding(final ActivityLanguage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lang_back, "field 'langBack' and method 'onViewClicked'");
    target.langBack = Utils.castView(view, R.id.lang_back, "field 'langBack'", LinearLayout.class);
    langBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lang_save, "field 'langSave' and method 'onViewClicked'");
    target.langSave = Utils.castView(view, R.id.lang_save, "field 'langSave'", LinearLayout.class);
    langSaveView = view;
    // Debounced like the back view, so a quick double tap on save runs the store-and-restart step
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list needs no listener here, because its row clicks are set by the adapter.
    target.langlist = Utils.findRequiredViewAsType(source, R.id.langlist, "field 'langlist'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLanguage target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.langBack = null;
    target.langSave = null;
    target.langlist = null;

    // Removing the listeners keeps later clicks away from the activity once its fields are null.
    langBackView.setOnClickListener(null);
    langBackView = null;
    langSaveView.setOnClickListener(null);
    langSaveView = null;
  }
}
