/*
 * Feeds a list view of education entries. The activity's load callback pushes a fresh list through
 * setItems, and getView binds each entry to a recycled row. Each row's delete button starts a
 * confirm-then-delete chain that ends in deleteEducation, which calls the activity's educationApi.
 * The reply handler for that call reloads the whole list from the server instead of removing the
 * row here.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalrevo.zuixinzhaopin.job.bean.EductionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育经历适配器
 * 
 */
public class EducationAdapter extends BaseAdapter
{
    public Context context;
    
    public ArrayList<EductionBean.EductionData> items = new ArrayList<EductionBean.EductionData>();
    
    final AddEducationActivity activity;
    
    public EducationAdapter(AddEducationActivity activity, Context context)
    {
        this.activity = activity;
        this.context = context;
    }
    
    public void deleteEducation(String educationId)
    {
        activity.educationApi.deleteEducation(educationId, new EducationDeleteCallback(this));
    }
    
    /**
     * 数据设置
     */
    public void setItems(List<EductionBean.EductionData> items)
    {
        // Empties the list before copying, so a reload replaces the rows instead of appending to
        // them; passing an empty list clears the view.
        this.items.removeAll(this.items);
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        return items.size();
    }
    
    @Override
    public Object getItem(int paramInt)
    {
        return paramInt;
    }
    
    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }
    
    /**
     * 绘图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup paramViewGroup)
    {
        EducationViewHolder holder;
        
        // A null convertView means there is no row to reuse, so one is inflated and its views are
        // looked up once into a holder stored as the view's tag; a recycled row gets that holder
        // back from the tag.
        if (convertView == null)
        {
            holder = new EducationViewHolder(this);
            @SuppressLint("InflateParams")
            View contentView = LayoutInflater.from(context)
                .inflate(com.zalrevo.zuixinzhaopin.R.layout.job_add_education_list_item, null);
            
            holder.schoolName = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jaeli_schoolName);
            holder.time = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jaeli_age);
            holder.major = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jaeli_major);
            holder.degree = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jawli_degree);
            holder.deleteButton = contentView.findViewById(com.zalrevo.zuixinzhaopin.R.id.jaeli_delete);
            
            contentView.setTag(holder);
            convertView = contentView;
        }
        else
        {
            holder = (EducationViewHolder)convertView.getTag();
        }
        
        EductionBean.EductionData data = items.get(position);
        
        // Dashes become dots, e.g. start 2012-09 and end 2016-06 show as 2012.09-2016.06; a null
        // start or end time throws here.
        holder.time.setText(data.getStartTime().replace("-", ".") + "-" + data.getEndTime().replace("-", "."));
        holder.schoolName.setText(data.getSchoolName());
        holder.major.setText(data.getMajor());
        holder.degree.setText(data.getDegree());
        
        // A fresh listener is set on every bind, so a recycled row's delete button refers to the
        // entry it shows now, not the one it showed before.
        holder.deleteButton.setOnClickListener(new EducationDeleteClickListener(this, data));
        
        return convertView;
    }
    
}
