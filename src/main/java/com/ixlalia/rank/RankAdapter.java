/*
 * List adapter over the activity's rankList. getView inflates or reuses a row, finds its three
 * TextViews through a ViewHolder and fills them from the RankItem at that position. The first
 * three rows get a "No." prefix and the highlight color, and row backgrounds alternate by position
 * parity.
 */
package com.ixlalia.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalia.data.api.RankItem;
import com.ixlalia.getcolor.R;

import java.util.ArrayList;

public final class RankAdapter extends BaseAdapter{
    private ArrayList<RankItem> data;//引用数据类
    private LayoutInflater inflater;//用具体XML初始化ListView列表中每个项目View的工具类
    
    /**
     * The colors are resolved once in the constructor, so getView does no resource lookups per
     * row.
     */
    private int highlightColor;//颜色
    private int normalColor;
    private int evenRowColor;
    private int oddRowColor;
    
	public RankAdapter(Context context,ArrayList<RankItem> data) {
		this.data=data;//引用数据到此类
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//获取布局初始化工具类
		
		highlightColor = context.getResources().getColor(R.color.rank_text_focus);//获取颜色
		normalColor = context.getResources().getColor(R.color.rank_row_text);
		evenRowColor = context.getResources().getColor(R.color.rank_white);
		oddRowColor = context.getResources().getColor(R.color.rank_item_bg);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = convertView;
        if (view == null) {//先判断是否有旧view可以利用（画面初始建立时没有的啦）
            view = this.inflater.inflate(R.layout.rank_list_item_row, parent, false);//利用外部XML带入新view管理当前ListView列表的每行项目
        }else{
        	// A recycled row whose tag is null falls through to the lookup below.
        	holder = (ViewHolder)view.getTag();//每行项目启用重复利用的话，利用此id取得保存在项目里的对象
        }
        
        // Covers both a freshly inflated row and a recycled row without a holder.
        if (holder == null) {//没有可复用的holder时新建
            holder = new ViewHolder();
            holder.rankView = (TextView) view.findViewById(R.id.rank);//找到具体的，行管理widget组件
            holder.scoreView = (TextView) view.findViewById(R.id.score);
            holder.nameView = (TextView) view.findViewById(R.id.name);
        }
        
        RankItem t = this.data.get(position);
        // The shown rank is position+1: position 0 shows "No.1" and position 3 shows "4". It
        // relies on refreshData's sort order, not on any rank field in the item.
        if(position<3){
        	holder.rankView.setText("No."+String.valueOf(position+1));
        }else{
        	holder.rankView.setText(String.valueOf(position+1));
        }
        holder.scoreView.setText(String.valueOf(t.score));//显示文本交互
        holder.nameView.setText(t.name);
        
        if(position<3){
        	holder.rankView.setTextColor(highlightColor);
        	holder.scoreView.setTextColor(highlightColor);//设置字体颜色
        	holder.nameView.setTextColor(highlightColor);
        }else{
        	holder.rankView.setTextColor(normalColor);
        	holder.scoreView.setTextColor(normalColor);
        	holder.nameView.setTextColor(normalColor);
        }
        
        // Even positions (0, 2, ...) get the white background and odd positions the item
        // background color.
        if (position % 2 == 0) {//设置行改变颜色
			view.setBackgroundColor(evenRowColor);
		} else {
			view.setBackgroundColor(oddRowColor);
		}
        return view;
    }
}
