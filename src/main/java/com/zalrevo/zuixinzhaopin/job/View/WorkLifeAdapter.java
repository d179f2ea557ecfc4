/*
 * Feeds the work-experience list. The load callback replaces the data through setItems, and
 * getView binds each entry to a recycled row. Each row's delete button opens a confirm dialog
 * whose OK calls deleteExperience. The delete goes through the activity's workLifeApi, and its
 * reply handler reloads the list from the server.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalrevo.zuixinzhaopin.job.bean.WorkLifeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作经历适配器
 */
public class WorkLifeAdapter extends BaseAdapter {
    public Context context;
    
    public List<WorkLifeBean.WorkData> items = new ArrayList<>();
    
    final AddWorkLifeActivity activity;
    
    public WorkLifeAdapter(AddWorkLifeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
    
    /**
     * Hands the id and a WorkLifeDeleteCallback to the activity's workLifeApi; that callback
     * reloads the list when the server confirms the deletion.
     */
    public void deleteExperience(String experienceId, int position) {
        activity.workLifeApi.deleteWorkExperience(experienceId, new WorkLifeDeleteCallback(this));
    }
    
    /**
     * 数据设置
     */
    public void setItems(List<WorkLifeBean.WorkData> items) {
        // Clears the list and then copies, so each load replaces the rows; an empty list empties
        // the view.
        this.items.removeAll(this.items);
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    /**
     * 绘图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WorkLifeViewHolder holder;
        
        // With no row to reuse, one is inflated, its views are looked up once into a holder and
        // the holder is stored as the tag; reused rows get the holder back from the tag.
        if (convertView == null) {
            holder = new WorkLifeViewHolder(this);
            @SuppressLint("InflateParams")
            View contentView = LayoutInflater.from(context).inflate(com.zalrevo.zuixinzhaopin.R.layout.job_add_work_life_item, null);
            
            holder.time = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_age);
            holder.company = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_name);
            holder.salary = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_salary);
            holder.position = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_position);
            holder.deleteButton = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_delete);
            
            contentView.setTag(holder);
            convertView = contentView;
        }
        else {
            holder = (WorkLifeViewHolder)convertView.getTag();
        }
        
        WorkLifeBean.WorkData data = items.get(position);
        
        // Dashes become dots, e.g. start 2018-03 and end 2020-07 show as 2018.03-2020.07.
        holder.time.setText(data.getStartTime().replace("-", ".") + "-" + data.getEndTime().replace("-", "."));
        holder.company.setText(data.getCompany());
        holder.position.setText(data.getPosition());
        
        // A fresh listener is set on every bind, so a reused row deletes the entry it shows now.
        holder.deleteButton.setOnClickListener(new WorkLifeDeleteClickListener(this, data, position));
        
        return convertView;
    }
    
}
