/*
 * Edits the company introduction text. onCreate opens the "companyintroduction" preferences before
 * initViews, because initViews loads the saved "companytext" value into the editor, with the
 * cursor at its end. Save and return clicks go to CompanyIntroClickListener and text changes go to
 * CompanyIntroTextWatcher, both built with this activity.
 */
package com.zalrevo.zuixinzhaopin.boss.View;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;
import com.zalrevo.widget.BaseActivity;
import com.zalrevo.widget.LineEditText;
import com.zalrevo.zuixinzhaopin.R;

public class CompanyIntroductionActivity extends BaseActivity {

    public PreferenceHelper prefs;
    public RelativeLayout returnLayout;
    public RelativeLayout saveLayout;
    public LineEditText editText;
    public TextView remainingText;
    private final String tag="Company";

    /**
     * Both listeners are built at construction, so they exist when initViews attaches them.
     */
    public View.OnClickListener clickListener=new CompanyIntroClickListener(CompanyIntroductionActivity.this);
    private TextWatcher textWatcher=new CompanyIntroTextWatcher(CompanyIntroductionActivity.this);

    public void initViews(){
        returnLayout=findViewById(R.id.cil_return);
        saveLayout=findViewById(R.id.cil_save);
        editText=findViewById(R.id.company_info_edit);
        remainingText=findViewById(R.id.remaining_text);
        returnLayout.setOnClickListener(clickListener);
        saveLayout.setOnClickListener(clickListener);
        // The watcher is attached before setText, so it also runs for the loaded text.
        editText.addTextChangedListener(textWatcher);
        editText.setText(prefs.getStringWithDefault("companytext", ""));
        // Places the cursor after the last character; for empty text that is position 0.
        editText.setSelection(editText.length());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_intro_layout);
        setTranslucentStatus(true);
        // Must run before initViews, which reads from prefs.
        prefs=new PreferenceHelper(CompanyIntroductionActivity.this,
                "companyintroduction");
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(CompanyIntroductionActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(CompanyIntroductionActivity.this);
    }
}
