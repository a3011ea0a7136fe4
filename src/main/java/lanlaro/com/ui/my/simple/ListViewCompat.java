/*
 * A plain ListView subclass that only passes the XML constructor through, so it can be inflated
 * from a layout but cannot be built in code with a Context alone.
 */
package lanlaro.com.ui.my.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The device list of ActivityDeviceList; its rows are SlidingLinearLayouts that handle their own
 * horizontal swipes.
 */
public class ListViewCompat extends ListView {

    public ListViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
