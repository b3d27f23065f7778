/*
 * Shows live rooms as rows with a preview image and title, taken from the inherited dataList of
 * maps. Tapping a row sends that row's roomId and id, along with the stored user data, to the
 * room-info endpoint. When the reply's status is "1", the stream's flvUrl, the host's name and
 * image and the viewer count are passed to WatchLiveActivity.
 */
package com.dordatec.health.other.tcg;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.http.API;
import com.dordatec.health.other.utils.AndroidUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.dordatec.health.utils.ImageLoader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class LivebroadcastAdapter extends BaseRecyclerAdapter1 {

  public LivebroadcastAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new  LivebroadcastAdapter.ViewHolder(inflater.inflate(R.layout.item_zhibo,viewGroup,false));
  }

  /**
   * The click listener captures this row's map, so a recycled holder always requests the room it
   * currently shows.
   */
  public void onBindViewHolder(RecyclerView.ViewHolder holder,int i){
    ViewHolder  viewHolder = (ViewHolder) holder;
    final Map<String, Object> data = dataList.get(i);
    ImageLoader.getInstance().loadImageByUrl(String.valueOf(data.get("previewImg")),viewHolder.iv_zhibo);
    viewHolder.tv_title.setText(String.valueOf(data.get("title")));
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //跳转进入直播间页面；
        getPlayUrl(String.valueOf(data.get("roomId")),String.valueOf(data.get("id")));
      }
    });

  }
  static class ViewHolder extends BaseViewHolder {
    @BindView(R.id.iv_zhibo)
    ImageView iv_zhibo;
    @BindView(R.id.tv_title1)
    TextView tv_title;


    ViewHolder(View view) {
      super(view);
    }
  }
  /**
   * roomid and id arrive as String.valueOf of Gson values, for example "12.0" for a numeric 12.
   * Both are passed through AndroidUtils.getdouletoInt before being sent and forwarded.
   */
  private void  getPlayUrl(final String roomid, String id){
    SPUtil1 spUtil1 = SPUtil1.newInstance(context);
    OkGo.<String>get(API.GET_INFO_ROOM)
            .params("_token",spUtil1.getToken())
            .params("userId",spUtil1.getId())
            .params("roomId",AndroidUtils.getdouletoInt(roomid)+"")
            .params("id",AndroidUtils.getdouletoInt(id)+"")
            .params("userName",spUtil1.getUserName())
            .params("image",spUtil1.getHeadPic())
            .tag(this)
            .execute(new StringCallback() {
              @Override
              public void onSuccess(Response<String> response) {
                try {

                  String json = response.body();
                  Gson gson = new Gson();
                  Map<String,Object> result = gson.fromJson(json, new TypeToken<Map<String, Object>>(){}.getType());
                  // Reads playUrl.flvUrl, and the host from the first userList entry. An empty or
                  // missing userList or playUrl throws, which is caught below, and no screen
                  // opens.
                  if(String.valueOf(result.get("status")).equals("1")){
                    Map<String,Object> data = (Map<String, Object>) result.get("data");
                    List<Map<String,Object>> userList = (List<Map<String, Object>>) data.get("userList");
                    Map<String,Object> play = (Map<String, Object>) data.get("playUrl");
                    Intent intent = new Intent(context, WatchLiveActivity.class);
                    intent.putExtra("playUrl",String.valueOf(play.get("flvUrl")));
                    intent.putExtra("roomId",AndroidUtils.getdouletoInt(roomid)+"");
                    intent.putExtra("userName",String.valueOf(userList.get(0).get("userName")));
                    intent.putExtra("userImg",String.valueOf(userList.get(0).get("image")));
                    // num goes through the same getdouletoInt conversion as the ids before it is
                    // passed on.
                    intent.putExtra("num",AndroidUtils.getdouletoInt(String.valueOf(data.get("num")))+"");
                    context.startActivity(intent);
                  }else{
                    // Any non-"1" status shows the server's "message" as a toast and opens
                    // nothing.
                    ToastUtils.show(context,String.valueOf(result.get("message")));
                  }
                }catch (Exception e){
                  // Parse and cast failures are only logged; the user sees no feedback.
                  e.printStackTrace();
                }
              }
            });
  }
}
