/*
 * Ranking screen: onCreate builds the header, list and nickname panel, shows placeholders and
 * starts RankLoadTask, which reads cached data and may start RankRefreshTask for a network fetch.
 * Those tasks, NameSubmitTask and NameDialog read and write this activity's package-visible fields
 * (dataInfo, userInfo, nameDialog) and call refreshData, showLoading and hideLoading. Server or
 * cached data reaches the list and header only through refreshData.
 */
package com.ixlalia.rank;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalia.boomdot.android.AdBaseActivity;
import com.ixlalia.boomdot.android.GameDataManager;
import com.ixlalia.boomdot.android.UserRecord;
import com.ixlalia.data.api.DataInfo;
import com.ixlalia.data.api.RankItem;
import com.ixlalia.data.api.UserRank;
import com.ixlalia.getcolor.R;
import com.ixlalia.util.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class RankActivity extends AdBaseActivity{
    /**
     * 打开排行榜页
     */
    public static final void start(Context context){
    	context.startActivity(new Intent(context, RankActivity.class));
    }
	
    String scoreFormat;
    String rankFormat;
    String nameFormat;
    
    TextView nameText;
    TextView rankText;
    TextView scoreText;
	View tabHeader;
	ListView listView;
	RankLoadingView loadingView;
	NameDialog nameDialog;
	
	/**
	 * Fills the header with the score, rank and name format strings, which must already be loaded;
	 * onCreate reads them before its first call.
	 */
	private void setHeaderTexts(String j,String k,String l){
		scoreText.setText(String.format(scoreFormat, j));
		rankText.setText(String.format(rankFormat, k));
		nameText.setText(String.format(nameFormat, l));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rank_main);
        
        //返回按钮
        findViewById(R.id.action_back).setOnClickListener(
                new BackClickListener(this));
        // Must be set before RankLoadTask runs, because its onResult compares userInfo.bestScore
        // with the cached record.
        userInfo = GameDataManager.user;
        
        //名字对话框
        nameDialog = new NameDialog(this);
        nameDialog.bindViews();
        nameDialog.hide();//先隐藏
        
        //资源文件中读取积分、名次、昵称的格式字符串，后面格式化
        Resources res = getResources();
        scoreFormat = res.getString(R.string.rank_my_score_format);
        rankFormat = res.getString(R.string.rank_my_rank_format);
        nameFormat = res.getString(R.string.rank_my_name_format);
        
        loadingView = (RankLoadingView) findViewById(R.id.loading);
        // The spinner starts hidden, and the tasks show it only while a network request is in
        // flight.
        hideLoading();

        listView = (ListView) findViewById(R.id.listview);
        
        //初始化列表的头部和尾部view
        LayoutInflater inflater = getLayoutInflater();
        View header = inflater.inflate(R.layout.rank_list_header, listView, false);
        tabHeader = inflater.inflate(R.layout.rank_list_header_tab, listView, false);
        View footer = inflater.inflate(R.layout.rank_list_footer, listView, false);
        // Header and footer views sit outside the adapter's positions, so RankAdapter still
        // numbers rows from 1 for the first rankList entry.
        listView.addHeaderView(header);
        listView.addHeaderView(tabHeader);
        listView.addFooterView(footer);
        // 去掉header下方的分割线
        listView.setHeaderDividersEnabled(false);
        
        //头部的积分、名次、昵称文本
        scoreText = (TextView) header.findViewById(R.id.score);
        rankText = (TextView) header.findViewById(R.id.rank);
        nameText = (TextView) header.findViewById(R.id.name);
        
        //设置自定义适配器
        adapter = new RankAdapter(this,rankList);
        listView.setAdapter(adapter);
       
        //初始显示占位符
        setHeaderTexts("--", "--", "--");
        
        //在后台线程中开始加载数据
        TaskRunner.execute(new RankLoadTask(this));
        
        adHelper.show();//显示广告
	}
	
    @SuppressWarnings("unchecked")
	void refreshData(DataInfo dataInfo) {
    	// Null input leaves the current data and header untouched.
    	if(dataInfo==null){
    		return ;
    	}
    	this.dataInfo = dataInfo;
		
		ArrayList<RankItem> data = (ArrayList<RankItem>) dataInfo.items;
		if (data != null) {
			Comparator<RankItem> rankComparator = new RankComparator(this);
			// Sorted in place by descending score before copying, so list row N shows the Nth
			// highest score; when items is null the previous list stays.
			Collections.sort(data, rankComparator);
			rankList.clear();
			rankList.addAll(data);
			adapter.notifyDataSetChanged();
		}
		// The header's score always comes from the local userInfo.bestScore; only the rank and
		// name come from the reply's userRank.
		UserRank userRank = DataInfo.getUserRank(dataInfo);
		if (userRank != null) {
			// A negative rank shows "--" in the second header slot instead of the number.
			if (userRank.rank < 0) {
				setHeaderTexts(String.valueOf(userInfo.bestScore), "--",String.valueOf(userRank.name));
			} else {
				setHeaderTexts(String.valueOf(userInfo.bestScore),String.valueOf(userRank.rank), String.valueOf(userRank.name));
			}
		}
	}

    RankAdapter adapter;
    UserRecord userInfo;
    DataInfo dataInfo;
    ArrayList<RankItem> rankList = new ArrayList<RankItem>();
    
	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.start();
	}

	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}
	
}
