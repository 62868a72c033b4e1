/*
 * Fills each row of the main job list from a JobsModel, giving settlement, time and sex type their
 * own text views instead of one joined line. An icon is shown or hidden by the model's isJizhao
 * flag. The adapter has no click callbacks.
 */
package com.app.lezhuanjianzhi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.lezhuanjianzhi.R;
import com.app.lezhuanjianzhi.models.JobsModel;
import com.scwang.smartrefresh.layout.adapter.SmartRecyclerAdapter;
import com.scwang.smartrefresh.layout.adapter.SmartViewHolder;

/**
 * 兼职列表适配器
 */

public class JobsListRecyclerAdapter extends SmartRecyclerAdapter<JobsModel> {
    public JobsListRecyclerAdapter() {
        super(R.layout.item_jobs);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder,final JobsModel model,final int position) {
        //标题
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        //即招
        ImageView ivIsjizhao = holder.findViewById(R.id.iv_isjizhao);
        //结算方式
        TextView tvJieshuanType = holder.findViewById(R.id.tv_jieshuan_type);
        //工作时长
        TextView tvTimeType = holder.findViewById(R.id.tv_time_type);
        //限制性别
        TextView tvSexType = holder.findViewById(R.id.tv_sex_type);
        //金额
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        //金额单位
        TextView tvPriceUnit = holder.findViewById(R.id.tv_price_unit);
        //数据
        tvTitle.setText(model.getTitle());
        // Both branches set visibility, because a recycled row keeps whatever state the previous
        // item left on the icon.
        if (model.isJizhao()){
            ivIsjizhao.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so the icon takes no space when hidden.
            ivIsjizhao.setVisibility(View.GONE);
        }
        tvJieshuanType.setText(model.getJieshuan_type());
        tvTimeType.setText(model.getTime_type());
        tvSexType.setText(model.getSex_type());
        tvPrice.setText(model.getPrice());
        tvPriceUnit.setText(model.getPrice_unit());
    }
}
