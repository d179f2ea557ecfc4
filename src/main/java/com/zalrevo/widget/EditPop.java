/*
 * Full-screen popup for editing one text value. The constructor inflates the layout, prefills the
 * field unless the hint is 必填 or 选填, and wires the return and save buttons to EditPopClickListener
 * and the field to EditPopTextWatcher. show displays the popup and dismiss hides it if it is
 * showing. On save, the click listener caches the text in sp_edit_cache under the hint joined with
 * the user id, then hands the text to the EditSaveListener, so setSaveListener must be called
 * before save is pressed.
 */
package com.zalrevo.widget;

import android.content.Context;
import android.graphics.Color;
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

import com.zalrevo.zuixinzhaopin.R;
import com.zalrevo.zuixinzhaopin.login.LoginPrefs;

public class EditPop {
    private TextView titleView;
	private RelativeLayout returnButton;
	private RelativeLayout saveButton;
	private View view;
	private String title;
    private final String TAG="EditPop";
    private PopupWindow popupWindow;
    public  Context context;
    public  LoginPrefs account;
    public  String hint="";
    public PreferenceHelper cache;
    private final String cacheName="sp_edit_cache";
    LineEditText editText;
    /**
     * Field initialisers run before the constructor body, so this listener already exists when
     * initView attaches it to both buttons.
     */
    public  View.OnClickListener clickListener=new EditPopClickListener(this);
    public EditSaveListener saveListener;
    private TextWatcher textWatcher=new EditPopTextWatcher(this);
    TextView remainingText;
    

    
   public  EditPop(Context context,String hint,String title) {
	   this.context=context;
	   this.account=new LoginPrefs(this.context);
	   this.hint=hint;
	   this.title=title;
	   cache=new PreferenceHelper(context, cacheName);
       initView(context);
   }

   
   public void dismiss(){
	   if(popupWindow.isShowing())
		   popupWindow.dismiss();
   }
   
   
	public void initView(Context context) {
		view = LayoutInflater.from(context).inflate(R.layout.edit_pop_layout, null);
		view.setFocusable(true); 
		popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setTouchable(true); 
		popupWindow.setFocusable(true); 
		popupWindow.setClippingEnabled(false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		
		titleView=view.findViewById(R.id.edit_pop_title);
		titleView.setText(title);
		
		
		returnButton=view.findViewById(R.id.edit_pop_return);
		saveButton=view.findViewById(R.id.edit_pop_save);
		editText=view.findViewById(R.id.edit_pop_info_edit);
		remainingText=view.findViewById(R.id.edit_pop_remaining_text);
		editText.setSelection(editText.length());
		editText.addTextChangedListener(textWatcher);
		
		returnButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		
		if(!hint.equals("必填") && !hint.equals("选填")){
			editText.setText(hint);
		}
		  
		
		// Repeated after any prefill so the cursor lands after the loaded text. The earlier call
		// saw only the layout's initial content.
		editText.setSelection(editText.length());
		
		
	}


	public void show(View view) {

		  // The y offset is the status bar height, which moves the centred popup down by that many
		  // pixels.
		  popupWindow.showAtLocation(view, Gravity.CENTER, 0, ViewUtils.getStatusBarHeight(context));
	}
     
	//设置保存监听
	public void setSaveListener(EditSaveListener listener) {
		this.saveListener=listener;
	}
	
}
