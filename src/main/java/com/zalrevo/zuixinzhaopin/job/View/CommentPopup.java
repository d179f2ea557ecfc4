/*
 * Full-screen popup for writing a comment on a resume and sending it. The constructor builds the
 * window and wires the return and send controls to PopupClickListener, and the text box to
 * CommentTextWatcher, which caps input at 200 characters. Callers set the resume and company ids
 * with setIds and a success listener with setCallback, then call showAt. A send runs checkInput,
 * shows the loading dialog and calls submit. The reply lands in CommentResponseCallback, which
 * hides the dialog and, on success, notifies the listener and closes the popup.
 */
package com.zalrevo.zuixinzhaopin.job.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.PreferenceHelper;
import app.util.ViewUtils;
import com.zalrevo.widget.LineEditText;
import com.zalrevo.widget.LoadingDialog;
import com.zalrevo.widget.MessageToast;
import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.job.api.DiscussRequest;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

/**
 * 评论弹出窗口
 */
public class CommentPopup {

    private View popView;

    private PopupWindow popupWindow;
    public Context context;
    private String title;

    private TextView titleView;
    public TextView sendText;
    private RelativeLayout returnLayout, saveLayout;

    public LoadingDialog loadingDialog;
    public LoginPrefs localCache;

    LineEditText editText;
    TextView remainingText;

    private final String TAG = "EditPop";
    /**
     * The success reply calls ok on this directly, so it has to be set before a comment is sent.
     */
    public OnCommentSuccessListener callback;

    //------------------------自定义缓存----------------------

    public PreferenceHelper preferenceStore;
    private final String cacheName = "sp_edit_cache";

    public String resumeId, companyId;

    /**
     * 构造
     *
     * @param c 上下文
     */
    public CommentPopup(Context c, String title) {
        context = c;
        localCache = new LoginPrefs(context);
        loadingDialog = new LoadingDialog(context);

        this.title = title;
        preferenceStore = new PreferenceHelper(context, cacheName);

        // Runs last because it writes the stored title into the header. clickListener and
        // textWatcher are field initializers, so they already exist when it attaches them.
        initView(c);
    }

    public void initView(Context c) {
        popView = LayoutInflater.from(c).inflate(R.layout.edit_pop_layout, null);
        popView.setFocusable(true);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // A transparent background; together with setOutsideTouchable it lets touches outside the
        // content close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        // Clipping is off so the full-screen window may extend past the normal screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(popView);


        titleView = popView.findViewById(R.id.edit_pop_title);
        titleView.setText(title);
        sendText = popView.findViewById(R.id.edit_text);
        sendText.setText("发送");


        returnLayout = popView.findViewById(R.id.edit_pop_return);
        saveLayout = popView.findViewById(R.id.edit_pop_save);
        editText = popView.findViewById(R.id.edit_pop_info_edit);
        remainingText = popView.findViewById(R.id.edit_pop_remaining_text);


        // Puts the cursor after any text the layout starts with.
        editText.setSelection(editText.length());
        editText.addTextChangedListener(textWatcher);


        returnLayout.setOnClickListener(clickListener);
        saveLayout.setOnClickListener(clickListener);
    }

    /**
     * 点击管理器
     */
    public View.OnClickListener clickListener = new PopupClickListener(CommentPopup.this);

    public void showAt(View view) {
        // Centered in the anchor view's window and shifted down by the status bar height.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, ViewUtils.getStatusBarHeight(context));
    }

    private TextWatcher textWatcher = new CommentTextWatcher(this);

    public void setCallback(OnCommentSuccessListener callback) {
        this.callback = callback;
    }

    /**
     * 设置id
     *
     * @param resumeId 简历
     * @param companyId 企业
     */
    public void setIds(String resumeId, String companyId) {
        this.resumeId = resumeId;
        this.companyId = companyId;
    }

    public boolean checkInput() {
        //过滤空白字符
        String text = editText.getText().toString();
        // Removes every whitespace character, not only leading and trailing ones, and writes the
        // result back, which also fires CommentTextWatcher. Example: " 好 评 " becomes "好评".
        editText.setText(text.replaceAll("\\s*", ""));

        boolean result = false;
        String content = editText.getText().toString();

        // Input made only of spaces is empty after stripping, so it shows the error toast and
        // nothing is sent.
        if (!"".equals(content) && content != null) {
            result = true;
        } else {
            MessageToast.showError(context, "请输入评论内容");
        }
        return result;
    }

    public void submit() {
        String content = editText.getText().toString();
        // Stripped the same way again, so the sent text matches what checkInput left in the box.
        String comment = content.replaceAll("\\s*", "");

        DiscussRequest discussRequest = new DiscussRequest(context);
        // The loading dialog shown by the caller before this call is dismissed by
        // CommentResponseCallback on success and on failure.
        discussRequest.postDiscuss(resumeId, companyId, comment, new CommentResponseCallback(this));
    }

    public void dismiss() {
        // Guarded so that a call while the window is already hidden does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

}
