/*
 * Lists the marks saved for one family code in a single month and lets the user step through the
 * months of the current year, add a mark, open one, or swipe to delete it. The month index
 * position drives both the TextSwitcher label and strDate, the yyyy-MM value sent with every
 * fetch, and findMemdayByDoor reloads list for whatever strDate currently holds. list is the
 * activity's own copy of the rows: each fetch clears and refills it, and swipe deletion looks rows
 * up in it by position. A String posted on the default EventBus as Modify_Mark reloads the current
 * month; the activity stays registered from onCreate until onDestroy.
 */
package com.solsaza.pointhelp.me;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;
import cn.ml.base.utils.MLDateUtil;
import cn.ml.base.utils.ToolsUtil;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.MeOurMarkAdapter;
import com.solsaza.pointhelp.model.MeOurMarkData;
import com.solsaza.pointhelp.service.MeService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeOurMarkActivity extends BaseAct implements SwipeMenuListView.OnMenuItemClickListener {

    @BindView(R.id.me_our_mark_lv_list)
    SwipeMenuListView lvList;
    @BindView(R.id.me_our_mark_ll_null)
    LinearLayout llNull;

    /**
     * Not bound through Butter Knife; initData looks it up and gives it a view factory before any
     * text is set, because a TextSwitcher builds its child views from that factory.
     */
    TextSwitcher tvMonth;

    private MeOurMarkAdapter mAdapter;

    /** 当前月份下标 */
    private int position = 0;

    /**
     * Captured when the activity is created; year and the starting month come from it, so month
     * navigation stays within that year.
     */
    private Calendar c = Calendar.getInstance();
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
    /** 月份集合 */
    private List<String> monthList;
    /** 当前日期 yyyy - MM */
    private String strDate;
    /** 当前月份所有标记 */
    private List<MeOurMarkData> list;
    /**
     * Family code taken from the intent data, sent with every fetch and passed on to the add
     * screen; stays empty when no intent data is given.
     */
    private String familyCode = "";
    private int year;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_our_mark);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // initData must run before initView, because it creates the factory for tvMonth and fills
        // monthList, and initView uses both.
        initData(getIntentData());
        initView();
    }

    private void initData(Object intentData) {

        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);

        tvMonth = (TextSwitcher) findViewById(R.id.me_our_mark_tv_month);
        tvMonth.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(MeOurMarkActivity.this);
                t.setGravity(Gravity.CENTER);
                t.setTextSize(16);
                t.setTextColor(getResources().getColor(R.color.app_btn));
                return t;
            }
        });
        tvMonth.setInAnimation(animationIn);
        tvMonth.setOutAnimation(animationOut);


        if (intentData != null) {
            familyCode = (String) intentData;
        }
        year = c.get(Calendar.YEAR);
        int moth = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so it indexes monthList directly; e.g. March gives 2,
        // which selects the third label.
        position = moth;
        if (list == null) {
            list = new ArrayList<>();
        }
        if (monthList == null) {
            monthList = new ArrayList<>();
            monthList.add("Jan    一月");
            monthList.add("Feb    二月");
            monthList.add("March    三月");
            monthList.add("Apr    四月");
            monthList.add("May    五月");
            monthList.add("June    六月");
            monthList.add("July    七月");
            monthList.add("Aug    八月");
            monthList.add("Sep    九月");
            monthList.add("Oct    十月");
            monthList.add("Nov    十一月");
            monthList.add("Dec    十二月");
        }
        tvMonth.setText(monthList.get(position));
        // The first fetch uses the current month as yyyy-MM; later months are formatted in
        // findMark.
        strDate = MLDateUtil.getStringByFormat(c.getTime(), "yyyy-MM");

        findMemdayByDoor();
    }

    private void initView() {
        tvMonth.setText(monthList.get(position));
        mAdapter = new MeOurMarkAdapter(this, R.layout.item_me_our_mark);
        SwipeMenuCreator item = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MeOurMarkActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                deleteItem.setTitle("删除");
                deleteItem.setWidth(ToolsUtil.dip2px(MeOurMarkActivity.this, 90));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        lvList.setMenuCreator(item);
        lvList.setOnMenuItemClickListener(this);
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MeOurMarkData data = (MeOurMarkData) parent.getAdapter().getItem(position);
                // The tapped row's MeOurMarkData is passed to startAct together with the detail
                // screen class.
                startAct(MeOurMarkActivity.this, MeOurMarkDetailActivity.class, data);
            }
        });
    }

    @OnClick({R.id.me_our_mark_btn_add, R.id.me_our_mark_tv_add})
    void OnClick() {
        startAct(this, MeOurMarkAddActivity.class, familyCode);
    }

    @OnClick({R.id.me_our_mark_btn_left, R.id.me_our_mark_btn_right})
    void btn(View v) {
        switch (v.getId()) {
            case R.id.me_our_mark_btn_left:
                // The index is clamped to 0 through 11, so pressing left on January or right on
                // December reloads the same month instead of moving to another year.
                if (position > 0) {
                    position--;
                }
                tvMonth.setText(monthList.get(position));
                findMark(position);
                break;
            case R.id.me_our_mark_btn_right:
                if (position < 11) {
                    position++;
                }
                tvMonth.setText(monthList.get(position));
                findMark(position);
                break;
        }
    }

    private void findMark(int position) {
        // Day 0 of the following month rolls back to the last day of month position, so the
        // formatted value names that month. For example, position 1 builds month index 2 with day
        // 0, which lands on the last day of February and formats as year-02. Position 11 gives
        // month index 12, which rolls back to 31 December of the same year.
        GregorianCalendar d= new GregorianCalendar(year, position + 1, 0);
        strDate = format.format(d.getTime());
        findMemdayByDoor();
    }

    private void findMemdayByDoor() {
        Map<String, String> map = new HashMap<>();
        map.put("familycode", familyCode);
        map.put("yearmonth", strDate);

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_ME_MDAY_BY_DOOR, map,
                MeOurMarkData.class, MeService.getInstance());
        message.setResList(true);

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                // list is cleared first so rows from the previously shown month do not remain.
                list.clear();
                list.addAll((Collection<? extends MeOurMarkData>) obj);
                mAdapter.setData(list);
                // With no rows, the placeholder layout takes the list's place.
                if (mAdapter.getList().isEmpty()) {
                    llNull.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.INVISIBLE);
                } else {
                    lvList.setVisibility(View.VISIBLE);
                    llNull.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
        // position indexes list, the rows from the last fetch; index is not checked because the
        // menu creator adds only the delete item.
        deleteMemday(list.get(position));
        return false;
    }

    private void deleteMemday(final MeOurMarkData data) {
        Map<String, String> map = new HashMap<>();
        map.put("ids", data.id);

        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.DELETE_MEMDAY, map,
                String.class, MeService.getInstance());

        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType type, Object obj) {
                String result = (String) obj;
                // Only a response equal to true counts as a deletion; any other string leaves the
                // list untouched and shows nothing.
                if (TextUtils.equals("true", result)) {
                    showMessage(getAty(), "删除成功");
                    // The row is removed only if it is still in list, which a fetch for another
                    // month may have refilled while the request was running; contains and remove
                    // compare by equals.
                    if (list.contains(data)) {
                        list.remove(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(String msg) {
        if (TextUtils.equals("Modify_Mark", msg)) {
            findMemdayByDoor();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
