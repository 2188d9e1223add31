/*
 * Drives the nickname panel embedded in the ranking screen's layout. bindViews looks up the
 * panel's widgets and must run before show3 or hide; show3 resets and reveals the panel, and
 * onClick validates the entered name. A name that passes the checks is sent through
 * NameSubmitTask, which reads dialogMode, okButton, errorText and owner back from this object once
 * the request finishes.
 */
package com.ixlalia.rank;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixlalia.getcolor.R;
import com.ixlalia.util.DeviceUtils;
import com.ixlalia.util.TaskRunner;
import com.ixlalia.util.ToastUtils;

public final class NameDialog implements View.OnClickListener{
    
	RankActivity owner;
	private Button cancelButton;

    public NameDialog(RankActivity activity){
    	owner = activity;
    }
    
	//视图
	private View dialogView;
	private TextView titleText;
	private TextView tipText;
	TextView errorText;
	private EditText nameInput;
	Button okButton;

	//昵称含有禁用字符时的提示格式
	private String forbiddenFormat;
	/**
	 * Set by show3 and forwarded by NameSubmitTask as the second argument to RankApi.fetch;
	 * RankRefreshTask passes the player's best score here.
	 */
	int dialogMode;
	
	private void showToastRes(int resId) {
		showToast(owner.getString(resId));
	}
	
	private void showToast(String message) {
		Toast.makeText(owner, message, Toast.LENGTH_SHORT).show();
	}
	
	public final void bindViews(){
		
	    forbiddenFormat = owner.getResources().getString(R.string.rank_name_exclude_format);
	    
		dialogView = owner.findViewById(R.id.dialog_panel);
		titleText = (TextView) dialogView.findViewById(R.id.dialog_title);
		tipText = (TextView) dialogView.findViewById(R.id.dialog_label);
		errorText = (TextView) dialogView.findViewById(R.id.dialog_tip);
		nameInput = (EditText) dialogView.findViewById(R.id.dialog_name);
		okButton = (Button) dialogView.findViewById(R.id.dialog_ok);
		cancelButton = (Button) dialogView.findViewById(R.id.dialog_back);
	    okButton.setOnClickListener(this);
	    cancelButton.setOnClickListener(this);
	}
	
	/**
	 * Clears earlier input and hides the error label, so each opening starts empty.
	 */
	public final void show3(int mode){
		dialogMode=mode;
		dialogView.setVisibility(View.VISIBLE);
		nameInput.setText("");
		titleText.setText(owner.getString(R.string.rank_modify_name_rule));
		tipText.setText("请输入您的昵称");
		errorText.setVisibility(View.GONE);
	}
	
	public final void hide(){
		dialogView.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_ok:
			String name = nameInput.getText().toString();
			// Whitespace-only input counts as empty, and the name is trimmed before the length
			// check, so "  abc  " is measured as 3 characters.
			if (TextUtils.isEmpty(name.trim())) {
				showToastRes(R.string.rank_name_empty);
				return;
			}
			name = name.trim();
			if (name.length() > 10) {
				showToastRes(R.string.rank_name_length_10);
				return;
			}
			// Each character of mask is tested in order; the first one found in the name is put
			// into the toast and submission stops.
			String mask="日功爱性妈爹爸操逼";
			int index = 0;
			boolean isEx = false;
			while (index < mask.length()) {
				if (name.contains(String.valueOf(mask.charAt(index)))) {
					isEx = true;
					showToast(String.format(forbiddenFormat,String.valueOf(mask.charAt(index))));
					break;
				}
				index++;
			}
			if (!isEx) {
				// submit the name
				if (DeviceUtils.isNetworkAvailable(owner)) {
					// Hiding OK blocks a second submit until NameSubmitTask makes the button
					// visible again.
					okButton.setVisibility(View.INVISIBLE);
					owner.showLoading();
					TaskRunner.execute(new NameSubmitTask(this,name));
				} else {
					ToastUtils.show2(owner, "当前网络不可用");
				}
			}
			break;
		case R.id.dialog_back:
			owner.finish();
			break;
		default:
			break;
		}
	}
}
