/*
 * Popup list of salary options that shows cached data at once and then asks the network for fresh
 * data. The constructor calls loadCachedSalary, which parses any cached JSON into salaryItems and
 * then starts requestLatestSalary. SalaryFetchCallback later calls parseSalaryResponse and updates
 * cacheStore when the server's text differs from the cache.
 */
package com.zalrevo.zuixinzhaopin.activity;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.zalrevo.widget.ListPopup;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.bean.SalaryBean;
import com.zalrevo.zuixinzhaopin.job.cache.SalaryCache;
import com.zalrevo.zuixinzhaopin.request.SalaryRequest;

import java.util.ArrayList;

public class SalaryPopupView
        extends ListPopup {

    /**
     * 接口
     */
    public SalaryRequest salaryApi;
    /**
     * 缓存
     */
    public SalaryCache cacheStore;
    /**
     * 放置薪资信息的集合
     */
    public ArrayList<String> salaryItems = new ArrayList<String>();

    public SalaryPopupView(Context context, String titleText) {
        super(context);

        titleView.setText(titleText);
        loadCachedSalary();
    }

    /**
     * 分析接收到的请求，根据回调显示最新的数据
     * @param responseData
     */
    public void parseSalaryResponse(String responseData){
        // The list is emptied first so each parse replaces its contents rather than appending to
        // them; both the cached data and the fresh data pass through here.
        salaryItems.removeAll(salaryItems);

        Gson gson = new Gson();
        SalaryBean salaryBean = gson.fromJson(responseData, new SalaryTypeToken(this).getType());
        // Only result code 4025 fills the list and shows it. Any other code leaves salaryItems
        // empty and makes no call on the list view.
        switch(salaryBean.getResultCode()){
            case "4025":
                for (SalaryBean.SalaryData salaryData : salaryBean.getData()) {
                    salaryItems.add(salaryData.getSalaryMoney());
                }
                showSalaryList(salaryItems);
                break;
        }
    };

    /**
     * 显示薪资的集合
     * @param salaryItems
     */
    public void showSalaryList(ArrayList<String> salaryItems){
        // Each call builds a new adapter around the given list and sets it on the popup's list
        // view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.listview_pop_item_layout, salaryItems);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载缓存的薪资数据
     *
     */
    public void loadCachedSalary(){
        cacheStore = new SalaryCache(context);
        // Parsing is skipped when the cache returns an empty string; the request below runs in
        // both cases.
        if(!"".equals(cacheStore.getSalary())){
            parseSalaryResponse(cacheStore.getSalary());
        }
        requestLatestSalary();
    }

    /**
     * 发送请求，获取最新数据
     */
    public void requestLatestSalary(){
        salaryApi = new SalaryRequest(context);
        salaryApi.getSalary(new SalaryFetchCallback(this));
    }
}
