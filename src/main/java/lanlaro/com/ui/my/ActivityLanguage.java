/*
 * Lets the user choose between two languages and applies the choice. langData holds the shown
 * names and langState the matching codes at the same index. currentLang starts from UserCache, and
 * each tap changes it and redraws the list so that only the matching checkbox is ticked. Nothing
 * is stored until save, which writes currentLang to UserCache, starts MainActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and calls application.finishAll. attachBaseContext passes the base
 * context through LangUtils.
 */
package lanlaro.com.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lanlaro.com.R;
import lanlaro.com.base.BaseActivity;
import lanlaro.com.data.UserCache;
import lanlaro.com.ui.MainActivity;
import lanlaro.com.utils.LangUtils;
import lanlaro.com.utils.LogCat;
import lanlaro.com.view.MyListView;

/**
 * 语言设置
 */
public class ActivityLanguage extends BaseActivity  {
    private static final String TAG = "ActivityLanguage";
    @BindView(R.id.lang_back)
    LinearLayout langBack;
    @BindView(R.id.langlist)
    MyListView langlist;
    @BindView(R.id.lang_save)
    LinearLayout langSave;
    LinearLayout languageSave;
    /**
     * Parallel to langState by index: entry 0 pairs with zh and entry 1 with en. The two arrays
     * must stay the same length, because getView reads both at one position.
     */
    private String[] langData = {"简体中文", "English"};
    private String[] langState = {"zh", "en"};
    private ListAdapter mAdater;
    /**
     * The code currently picked in the list. It starts as the stored language and reaches
     * UserCache only on save.
     */
    String currentLang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);

        currentLang = UserCache.getLang();
        LogCat.e(TAG, "当前的语言是.............." + currentLang);
        initView();
    }

    private void initView() {
        langlist.setDividerHeight(0);
        setListAdapter();
    }

    /**
     * 配置listAdapter
     */
    private void setListAdapter() {
        // If an adapter already exists it is reused, so a repeat call only reattaches it.
        if (mAdater == null) {
            mAdater = new ListAdapter(this);
            langlist.setAdapter(mAdater);
        } else {
            langlist.setAdapter(mAdater);
        }
    }

    public class ListAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;

        public ListAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The row count is the length of langData, so adding a language means adding to both
            // arrays.
            int Count = 0;
            if (langData != null) {
                Count = langData.length;
            }
            return Count;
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
            if (langData == null) {
                return convertView;
            }
            ViewHolder holder = null;
            // A recycled row gets its views from the ViewHolder in its tag instead of inflating
            // again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_language, null);
                holder.languange = (TextView) convertView.findViewById(R.id.languagename);
                holder.vLin = (LinearLayout) convertView.findViewById(R.id.language_lin);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.devicecheck);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String state = "" + langData[position];
            final String lang = "" + langState[position];
            holder.languange.setText(state + "");
            // The tick is set from currentLang on every bind. If the stored code is neither zh nor
            // en, no row is ticked until one is tapped.
            if (lang.equals(currentLang)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Row and checkbox taps do the same thing. The redraw resets every checkbox from
            // currentLang, so a tapped checkbox's own toggle never stays out of step with the
            // others.
            holder.vLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLang = lang;
                    mAdater.notifyDataSetChanged();
                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLang = lang;
                    mAdater.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public final class ViewHolder {
            public LinearLayout vLin;
            public TextView languange;
            public CheckBox checkBox;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LangUtils.getAttachBaseContext(newBase));
    }

    @OnClick({R.id.lang_back, R.id.lang_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_back:
                finish();
                application.finishAll();
                break;
            case R.id.lang_save:///保存语言
                // The choice is stored first, so it is already in UserCache when MainActivity is
                // started below.
                UserCache.setLang(currentLang);
                LangUtils.getAttachBaseContext(application);
                Intent intent = new Intent(application, MainActivity.class);
                // CLEAR_TOP together with finishAll leaves MainActivity as the screen shown after
                // saving.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                application.finishAll();
                break;
        }
    }
}
