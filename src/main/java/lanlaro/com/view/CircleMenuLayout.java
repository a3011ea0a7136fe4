/*
 * Builds item views from arrays and measures them as equal squares, each a quarter of the circle's
 * size. Each item's centre is then placed on a circle so the items just touch the edge. onLayout
 * reads the sizes chosen in onMeasure back through getMeasuredWidth(), so the two methods must
 * change together.
 */
package lanlaro.com.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import lanlaro.com.R;

/**
 * Lays its items (icon above text) out evenly on a circle, the first one at the top.
 * Square by default: the height follows the width unless fixed.
 */
public class CircleMenuLayout extends ViewGroup {

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the items: one per icon, with texts[i] below it. The image comes from imageUrls[i]
     * when that is given (the icon stands in if it fails), otherwise it is the icon.
     */
    public void setMenuItemIconsAndTexts(Activity activity, int[] icons, String[] texts, String[] imageUrls) {
        // Each call replaces the old items. texts needs at least icons.length entries. imageUrls
        // may be null or shorter, and items past its end use their icon.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < icons.length; i++) {
            View item = inflater.inflate(R.layout.view_circle_menu_item, this, false);
            ImageView img = (ImageView) item.findViewById(R.id.circle_menu_img);
            TextView txt = (TextView) item.findViewById(R.id.circle_menu_text);
            txt.setText(texts[i]);
            if (imageUrls != null && i < imageUrls.length) {
                // Glide.with(activity) ties the load to the activity's lifecycle. error() shows
                // the icon if the URL fails to load.
                Glide.with(activity).load(imageUrls[i]).error(icons[i]).into(img);
            } else {
                img.setImageResource(icons[i]);
            }
            addView(item);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
        int height = resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Items are square, a quarter of the smaller side. For example, width 1080 with an
        // unconstrained height gives a 1080 by 1080 view and 270-pixel items.
        int itemSpec = MeasureSpec.makeMeasureSpec(Math.min(width, height) / 4, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(itemSpec, itemSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            float radius = (Math.min(width, height) - size) / 2f;
            // The angle starts at -90 degrees, the top, and grows clockwise because screen y
            // points down. With a 1080 view and 270-pixel items the radius is (1080-270)/2 = 405,
            // which puts four items at (405,0), (810,405), (405,810) and (0,405). With no items
            // the loop never runs, so count is never zero here.
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            int left = width / 2 + (int) (radius * Math.cos(angle)) - size / 2;
            int top = height / 2 + (int) (radius * Math.sin(angle)) - size / 2;
            child.layout(left, top, left + size, top + size);
        }
    }
}
