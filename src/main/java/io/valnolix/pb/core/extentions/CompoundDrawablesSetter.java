/*
 * Runnable that loadFavicon posts to apply the address field's icons. It keeps the focus flag, the
 * field and both drawables from construction. When it runs, it sets them with intrinsic bounds, so
 * each drawable is sized from its own width and height.
 */
package io.valnolix.pb.core.extentions;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Sets the EditText's compound drawables. classId picks the branch, and every value other than 0
 * takes the default one.
 */
public final class CompoundDrawablesSetter implements Runnable {
    public final int classId;
    public final boolean showEndDrawable;
    public final EditText editText;
    public final Drawable startDrawable;
    public final Drawable endDrawable;

    /**
     * Stores the arguments as given; a null drawable leaves that side of the field empty.
     */
    public CompoundDrawablesSetter(boolean showEndDrawable, EditText editText, Drawable startDrawable, Drawable endDrawable, int classId) {
        this.classId = classId;
        this.showEndDrawable = showEndDrawable;
        this.editText = editText;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0: {
                // The start drawable is always set. The end drawable is set only when
                // showEndDrawable is true, otherwise it is cleared. Top and bottom are always
                // cleared.
                TextView view = this.editText;
                if (this.showEndDrawable) {
                    // The same drawable object is set each time loadFavicon posts, so the clear
                    // icon is shared by every update of the field.
                    view.setCompoundDrawablesWithIntrinsicBounds(this.startDrawable, null, this.endDrawable, null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(this.startDrawable, null, null, null);
                }
                return;
            }
            default: {
                TextView view = this.editText;
                if (this.showEndDrawable) {
                    view.setCompoundDrawablesWithIntrinsicBounds(this.startDrawable, null, this.endDrawable, null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(this.startDrawable, null, null, null);
                }
                return;
            }
        }
    }
}
