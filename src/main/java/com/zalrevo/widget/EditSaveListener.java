/*
 * Callback that receives the edited text when EditPop's save button is pressed.
 */
package com.zalrevo.widget;

/**
 * 编辑监听
 */
public interface EditSaveListener {

    void onSave(String content);
    
}
