// Stand-in for com.flipboard.bottomsheet.BottomSheetLayout (Flipboard's bottomsheet-core, which no
// registry serves). Only the members the app calls: a layout that shows one sheet view over its
// content at the bottom and dismisses it.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The sheet appears at once, without the library's slide-in or dimmed content.
     */
    public void showWithSheetView(View view) {
        dismissSheet();
        sheetView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
    }
}
