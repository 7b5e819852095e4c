/*
 * Binds the box field of an AiCommentDataView to the required LinearLayout with id box under the
 * source view; unbind drops that reference.
 */
package net.duohuo.magappx.common.comp.comment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import chuzhoucp.net.R;

public class AiCommentDataView_ViewBinding implements Unbinder {
  private AiCommentDataView target;

  public AiCommentDataView_ViewBinding(AiCommentDataView target, View source) {
    this.target = target;

    target.boxV = Utils.findRequiredViewAsType(source, R.id.box, "field 'boxV'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AiCommentDataView target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxV = null;
  }
}
