/*
 * Inflates view_announcement and fills its three text views once, from the constructor arguments.
 * It then wires the details view to the given callback. Nothing updates the texts afterwards, so
 * new content needs a new window.
 */
package lanlaro.com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import lanlaro.com.R;

/**
 * Popup with the latest announcement's title, content and date. "See details" calls
 * ISeeDetails.seeDetails() and closes it; a tap outside or Back closes it too.
 */
public class AnnouncementPopupWindow extends PopupWindow {

    public interface ISeeDetails {
        void seeDetails();
    }

    public AnnouncementPopupWindow(Context context, String title, String content, String date,
                                   final ISeeDetails iSeeDetails) {
        // The width is 4/5 of the screen width in pixels; for example, 1080 gives 864. The true
        // flag makes the window focusable, which lets Back reach it.
        super(LayoutInflater.from(context).inflate(R.layout.view_announcement, null),
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.announcement_title)).setText(title);
        ((TextView) view.findViewById(R.id.announcement_content)).setText(content);
        ((TextView) view.findViewById(R.id.announcement_date)).setText(date);
        view.findViewById(R.id.announcement_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), while the popup is still showing.
                iSeeDetails.seeDetails();
                dismiss();
            }
        });
        // On older platform releases a background must be set for outside touches to dismiss the
        // popup. A transparent background leaves the layout's own look unchanged.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
