/*
 * Routes clicks from the search screen's back and search buttons. The view id is first mapped to a
 * flag: 0 finishes the activity and 1 runs activity.search(). Any other id leaves the flag at -1
 * and does nothing.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.view.View;

import com.zalrevo.zuixinzhaopin.R;

class SearchApplyClickListener implements View.OnClickListener {

    final SearchApplyActivity activity;

    SearchApplyClickListener(SearchApplyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int flag = -1;
        switch (v.getId()){
            case R.id.search_apply_return://返回键
                flag = 0;
                break;
            case R.id.sal_search_bt: //搜索按钮
                flag = 1;
                break;
        }

        switch (flag){

            case 0:
                activity.finish();
                break;
            case 1:
                activity.search();
                break;
        }

    }
}
