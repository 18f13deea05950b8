/*
 * Lets the user pick a community from a grouped, expandable list and returns the chosen entry to
 * the caller. onCreate binds views, then initData creates the shared groupData list and starts an
 * unfiltered FIND_VILLAGES request. initView then builds the adapter over that same list, and the
 * request's success callback refills the list in place and notifies the adapter. A key entered in
 * the field, sent by the search button or the keyboard's search action, reruns the request
 * filtered by that key. Tapping a child row returns RESULT_OK with the community in the "Data"
 * extra and finishes.
 */
package com.solsaza.pointhelp.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bc.base.BaseAct;
import cn.bc.http.IHttpResultSuccess;
import cn.bc.http.MLHttpRequestMessage;
import cn.bc.http.MLHttpType;

import com.solsaza.pointhelp.R;
import com.solsaza.pointhelp.adapter.SelectCommunityAdapter;
import com.solsaza.pointhelp.model.SelectCommunityData;
import com.solsaza.pointhelp.service.HomePageService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCommunityActivity extends BaseAct {

    @BindView(R.id.select_community_sv_search)
    SearchView svSearch;
    @BindView(R.id.select_community_el_community)
    ExpandableListView elCommunity;
    /**
     * The adapter and the request callback share this one instance. The callback changes its
     * contents, so the field must not be reassigned after initExpandListView hands it to the
     * adapter.
     */
    private List<SelectCommunityData> groupData;
    private SelectCommunityAdapter mSelectAdapter;
    @BindView(R.id.select_community_et_key)
    EditText etKey;
    @BindView(R.id.select_community_btn_search)
    Button btnSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_community);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The guard keeps an existing list if initData runs again, so a reference already held by
        // the adapter stays valid.
        if (groupData == null) {
            groupData = new ArrayList<>();
        }
        // A null key leaves out the "key" parameter, so the request is sent unfiltered.
        getCommunityList(null);
    }

    private void initView() {
        initExpandListView();
        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search button shows only while the field has text. Deleting the last
                // character hides it, and INVISIBLE keeps its space in the layout.
                if (s.length() == 0) {
                    btnSearch.setVisibility(View.INVISIBLE);
                } else {
                    btnSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a query. The method returns true for
                // every action, so all other editor actions are consumed as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = etKey.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        showMessage(getAty(), "请输入小区名字");
                    } else {
                        getCommunityList(key);
                    }
                }
                return true;
            }
        });

    }

    private void initExpandListView() {
        mSelectAdapter = new SelectCommunityAdapter(this, groupData);
        elCommunity.setAdapter(mSelectAdapter);
        elCommunity.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // getChild returns Object, and the cast relies on the adapter's children being
                // SelectCommunityData.Community. Because it goes into an Intent extra, the type
                // has to be Serializable or Parcelable.
                SelectCommunityData.Community data = (SelectCommunityData.Community) mSelectAdapter.getChild(groupPosition, childPosition);
                setResult(RESULT_OK, new Intent().putExtra("Data", data));
                finish();
                return false;
            }
        });
    }

    /**
     * Uses the same empty check as the keyboard path: an empty key shows a prompt instead of
     * sending a request.
     */
    @OnClick(R.id.select_community_btn_search)
    void search() {
        String key = etKey.getText().toString();
        if (TextUtils.isEmpty(key)) {
            showMessage(getAty(), "请输入小区名字");
        } else {
            getCommunityList(key);
        }
    }


    private void getCommunityList(String key) {
        Map<String, String> map = new HashMap<>();
        // Every request carries this fixed townkid value; key is added only for a filtered search.
        map.put("townkid", "k20160716230011ySKJD453");
        if (key != null) {
            map.put("key", key);
        }
        MLHttpRequestMessage message = new MLHttpRequestMessage(MLHttpType.RequestType.FIND_VILLAGES, map, SelectCommunityData.class, HomePageService.getInstance());
        // The callback casts the response to a Collection, so the message is flagged as a list
        // result.
        message.setResList(true);
        loadData(this, "", message, new IHttpResultSuccess() {
            @Override
            public void success(MLHttpType.RequestType requestType, Object response) {
                // Clearing before addAll replaces the list contents, so repeated searches do not
                // pile up earlier results.
                groupData.clear();
                groupData.addAll((Collection<? extends SelectCommunityData>) response);
                mSelectAdapter.notifyDataSetChanged();
            }
        });
    }
}
