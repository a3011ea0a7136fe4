/*
 * Shows a swipe-to-refresh list of asset rows, each with a name, a type label and an on/off
 * switch, plus a checkbox that masks or reveals an amount text. The fragment keeps one inflated
 * root view and reuses it whenever its view is re-created. initView(View) wires the widgets and
 * fills vListData with five fixed rows. ListAdapter reads vListData directly, so after any change
 * to that list the adapter must be told with notifyDataSetChanged. A refresh rebuilds the same
 * rows, and a switch tap asks for confirmation in a dialog before its new state stands.
 */
package lanlaro.com.ui.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import lanlaro.com.R;
import lanlaro.com.base.BasicFragment;
import lanlaro.com.utils.AlertDialog;
import lanlaro.com.utils.LoadingDialog;
import lanlaro.com.utils.LogCat;

import java.util.ArrayList;
import java.util.List;

public class FragmentUth extends BasicFragment {
    private static final String TAG = "FragmentUth";
    /**
     * Created once by setListAdapter and reused; the refresh listener calls notifyDataSetChanged
     * on it, so it must exist before a refresh can run.
     */
    private ListAdapter mAdater;
    private ScrollView scrollView;
    /**
     * Backing rows for ListAdapter; each ContentValues holds the string keys "name" and "type"
     * that getView reads.
     */
    private List<ContentValues> vListData = new ArrayList<ContentValues>();
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private TextView tvUthCny;
    private CheckBox checkBox;
    /**
     * Root view cached by onCreateView so later calls return the same instance instead of
     * inflating again.
     */
    private View view;
    /**
     * Dialog that removeAppLoading dismisses; null means there is nothing to dismiss.
     */
    LoadingDialog appLoading = null;
    @Override
    public int setLayoutView() {
        return R.layout.fragment_uth;
    }

    @Override
    public void initView(View view) {
        // Widgets are looked up through getActivity() rather than the passed view, so they must
        // already be attached to the activity's hierarchy when this runs.
        initView();
        // Clearing first means a repeat call leaves five rows, not ten.
        if (vListData != null) {
            vListData.clear();
        }
        // Rows are numbered 0 to 4; row 2, for example, carries the index 2 in both its name and
        // its type string.
        for (int i = 0; i < 5; i++) {
            ContentValues cv = new ContentValues();
            cv.put("name", "LKT资产" + i + "号");
            cv.put("type", "(LKT" + i + "号)");
            vListData.add(cv);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A View can have only one parent, and adding one that still has a parent throws
        // IllegalStateException; detaching the cached root lets it be returned again when the view
        // is re-created.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_uth, container, false);
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only logs; nothing is written to outState.
        LogCat.e(TAG, ".............onSaveInstanceState");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogCat.e(TAG, ".............onHiddenChanged" + hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        checkBox = (CheckBox) getActivity().findViewById(R.id.utheyes);
        tvUthCny = (TextView) getActivity().findViewById(R.id.uthcny);
        // Checked shows the amount in plain text; unchecked masks each character as a password
        // field does. Until the first change, the text keeps whatever transformation its layout
        // gives it.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvUthCny.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    tvUthCny.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) getActivity().findViewById(R.id.uth_refresh);
        scrollView = (ScrollView) getActivity().findViewById(R.id.uth_scrollview);
        listView = (ListView) getActivity().findViewById(R.id.uth_listview);
        listView.setDividerHeight(0);
        // The adapter is attached before vListData is filled; it reads that list live through
        // getCount and getView, not a copy.
        setListAdapter();
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogCat.e(TAG, "..............onRefresh..............");
                // Builds the same five rows as initView(View); clearing first keeps the count at
                // five after every pull.
                if (vListData != null) {
                    vListData.clear();
                }
                for (int i = 0; i < 5; i++) {
                    ContentValues cv = new ContentValues();
                    cv.put("name", "LKT资产" + i + "号");
                    cv.put("type", "(LKT" + i + "号)");
                    vListData.add(cv);
                }
                // The rows are built synchronously, so the spinner can stop and the list redraw in
                // the same pass.
                refreshLayout.setRefreshing(false);
                mAdater.notifyDataSetChanged();
            }
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Pull-to-refresh is enabled only while the scroll view sits at the very top; at
                // scrollY 20, for example, a downward drag scrolls the content instead of
                // refreshing.
                refreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // Starts 20 pixels below the top, so the scroll listener disables refresh until the user
        // scrolls back to 0; if the content is too short to scroll, the position stays at 0.
        scrollView.smoothScrollTo(0, 20);
    }

    /**
     * Dismisses the dialog and clears the field, so a second call, or a call with no dialog, does
     * nothing.
     */
    private void removeAppLoading() {
        if (appLoading != null) {
            if (appLoading instanceof LoadingDialog) {
                appLoading.dismiss();
                appLoading = null;
            }
        }
    }

    /**
     * 设置列表的适配器
     */
    private void setListAdapter() {
        // The adapter is built only once; later calls attach the same instance, keeping one
        // adapter tied to vListData.
        if (mAdater == null) {
            mAdater = new ListAdapter(getActivity());
            listView.setAdapter(mAdater);
        } else {
            listView.setAdapter(mAdater);
        }
    }

    /**
     * ListView数据适配器
     */
    public class ListAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        private Context mContext;

        public ListAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Zero when the list is null; otherwise the live size of vListData.
            return vListData != null ? vListData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (vListData == null) {
                return convertView;
            }
            final ViewHolder holder;

            // A new row inflates item_utn and caches its child views in the tag; a recycled row
            // reads them back, so each findViewById runs once per row view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_utn, null);
                holder.ImgNameImg = (ImageView) convertView.findViewById(R.id.uth_img);
                holder.tvName = (TextView) convertView.findViewById(R.id.uth_name);
                holder.tvType = (TextView) convertView.findViewById(R.id.uth_type);
                holder.swUth = (Switch) convertView.findViewById(R.id.uth_switch);
                holder.tvStock = (TextView) convertView.findViewById(R.id.uth_stock);
                holder.tvQuptation = (TextView) convertView.findViewById(R.id.uth_quptation);
                holder.tvBalance = (TextView) convertView.findViewById(R.id.uth_balance);
                holder.tvProfit = (TextView) convertView.findViewById(R.id.uth_profit);
                holder.tvProfit24 = (TextView) convertView.findViewById(R.id.uth_profit24);
                holder.tvLoss = (TextView) convertView.findViewById(R.id.uth_loss);
                holder.vLinIncluded = (LinearLayout) convertView.findViewById(R.id.uth_included);
                holder.vLinDraw = (LinearLayout) convertView.findViewById(R.id.uth_draw);
                holder.vLinDetailed = (LinearLayout) convertView.findViewById(R.id.uth_detailed);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String name = vListData.get(position).getAsString("name");
            String type = vListData.get(position).getAsString("type");

            // ContentValues.getAsString returns null for a missing key; the empty-string prefix
            // turns that into the text "null" rather than passing null to setText.
            holder.tvName.setText("" + name);
            holder.tvType.setText("" + type);
            // The switch state is not stored in vListData, so every bind starts the switch off,
            // which also clears any state left by the row a recycled view showed before.
            holder.swUth.setChecked(false);
            // By the time onClick runs, the switch has already toggled. Confirm keeps the new
            // state and shows a matching tip. Cancel turns the switch back.
            holder.swUth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A new dialog is built for each tap, and its buttons act on the holder
                    // captured in this bind.
                    new AlertDialog(getActivity()).builder().setCancelable(false).setTitle("开关").setMsg("是否要操作").setPositiveButton("确定", new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(View v) {
                            if (holder.swUth.isChecked()) {
                                holder.swUth.setChecked(true);
                                showTips("准备打开");
                            } else {
                                holder.swUth.setChecked(false);
                                showTips("准备关闭");
                            }
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            holder.swUth.setChecked(!holder.swUth.isChecked());
                        }
                    }).show();

                }
            });
            return convertView;
        }

        /**
         * Stored in each row view's tag so a recycled row can reach its children without another
         * lookup.
         */
        public final class ViewHolder {
            public ImageView ImgNameImg;
            public TextView tvName, tvType, tvStock, tvQuptation, tvBalance, tvProfit24, tvProfit, tvLoss;
            public Switch swUth;
            public LinearLayout vLinIncluded, vLinDraw, vLinDetailed;
        }
    }

}
