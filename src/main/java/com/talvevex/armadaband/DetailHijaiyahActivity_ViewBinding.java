/*
 * Fills the activity's @BindView fields with the views matching their ids, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view, and each
 * lookup checks that the view exists and has the declared type.
 */
package com.talvevex.armadaband;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailHijaiyahActivity_ViewBinding implements Unbinder {
  private DetailHijaiyahActivity target;

  @UiThread
  public DetailHijaiyahActivity_ViewBinding(DetailHijaiyahActivity target) {
    // Binding through the decor view covers everything set by setContentView, so this constructor
    // has to run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailHijaiyahActivity_ViewBinding(DetailHijaiyahActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field name appears in that error.
    target.txtDurasi = Utils.findRequiredViewAsType(source, R.id.txtDurasi, "field 'txtDurasi'", TextView.class);
    target.txtCurrentDurasi = Utils.findRequiredViewAsType(source, R.id.txtCurrentDurasi, "field 'txtCurrentDurasi'", TextView.class);
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.imageButton, "field 'imageButton'", ImageButton.class);
    target.txt_nama_huruf = Utils.findRequiredViewAsType(source, R.id.txt_nama_huruf, "field 'txt_nama_huruf'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sb'", SeekBar.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.weblirik, "field 'wv'", WebView.class);
    target.btn_prev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btn_prev'", ImageButton.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHijaiyahActivity target = this.target;
    // A second unbind throws, because the first one has already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, after which any use of them in the activity would
    // fail.
    target.txtDurasi = null;
    target.txtCurrentDurasi = null;
    target.imageButton = null;
    target.txt_nama_huruf = null;
    target.sb = null;
    target.wv = null;
    target.btn_prev = null;
    target.btn_next = null;
  }
}
