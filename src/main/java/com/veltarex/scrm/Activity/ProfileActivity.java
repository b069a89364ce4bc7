/*
 * Runs the user profile screen: it shows the name, mobile, weather and avatar held by UserModel
 * and HomeModel, pages through home statistics tabs, and opens web pages, password editing, QR
 * scanning and update checks from menu rows. Both models report back through OnMessageResponse,
 * which is registered in onCreate and removed in onDestroy; the URL suffix of each reply picks
 * which views to refresh. Changing the avatar runs permission check, then a camera-or-gallery
 * dialog, then a UCrop square crop, then resize and upload through UserModel.avatar, and finally
 * the ?no=70 reply stores the new head_image. Logout clears the login keys in the "user_info"
 * preferences and the SESSION singleton, then returns to SplashActivity.
 */
package com.veltarex.scrm.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalteZa.Utils.ImageUtil;
import com.ZalteZa.activity.BaseActivity;
import com.renlanix.scrm.Activity.WebViewActivity;
import com.ZalteZa.model.BusinessResponse;
import com.ZalteZa.view.MyDialog;
import com.ZalteZa.view.RoundedWebImageView;
import com.ZalteZa.view.ToastView;
import com.external.activeandroid.util.Log;
import com.external.androidquery.callback.AjaxStatus;
import com.external.eventbus.EventBus;
import com.external.maxwin.view.IXListViewListener;
import com.vondear.rxtool.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.veltarex.scrm.Fragment.StatisticsFragment;
import com.veltarex.scrm.GlideApp;
import com.veltarex.scrm.Model.HomeModel;
import com.veltarex.scrm.Model.MessageModel;
import com.veltarex.scrm.Model.UserModel;
import com.veltarex.scrm.Protocol.bean.STATISTICS;
import com.veltarex.scrm.Protocol.bean.USER;
import com.veltarex.scrm.Protocol.bean.USERCENTER_MENU;
import com.veltarex.scrm.Protocol.bean.VERSION;
import com.veltarex.scrm.R;
import com.renlanix.scrm.m_const.SESSION;
import com.veltarex.scrm.Utils.GlideCircleTransform;
import com.renlanix.scrm.utils.PermissionUtil;
import com.veltarex.scrm.Utils.PhotoUtils;
import com.veltarex.scrm.Utils.ToastUtil;
import com.renlanix.scrm.ZhuanApp;
import com.renlanix.scrm.Activity.EditPasswordActivity;
import com.renlanix.scrm.Activity.SplashActivity;
import com.renlanix.scrm.ZhuanAppConst;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.MessageConstant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.json.JSONException;
import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.UpdateBuilder;

/**
 * Implements BusinessResponse so the two models can deliver replies here; the IXListViewListener
 * callbacks are left empty.
 */
public class ProfileActivity extends BaseActivity implements BusinessResponse,
		View.OnClickListener, IXListViewListener {
	private ArrayList<USERCENTER_MENU> menus = new ArrayList<USERCENTER_MENU>();
	private LinearLayout mUserinfo,erweima,service,tv_jianyi,tv_school,banbengengxin;
	private RoundedWebImageView mAvatar;
	private TextView tv_name,tv_mobile,tv_weather;
	private HomeModel mHomeModel;
	private UserModel mUserModel;
	private USER mUser;
	/**
	 * Opened on the "user_info" file in onCreate; the keys written here are isLogin, user, uid,
	 * token and head_image.
	 */
	private SharedPreferences mShared;
	private SharedPreferences.Editor mEditor;
	private LinearLayout logout,yonghuxieyi,yinsizhengce;
	private MyDialog dialog;
	private TextView version_code,unread_message_num,version;
	private LinearLayout tv_repassword;
	private SwipeRefreshLayout swipeLayout;
	/**
	 * Created on the main thread in onCreate, so delayed refresh runnables run on the UI thread.
	 */
	private Handler handler = new Handler();
	private StatisticsAdapter statisticsAdapter;
	private ViewPager pager;
	private TabLayout tab_layout_id;
	private ArrayList<USERCENTER_MENU> uc_menus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f0_profile);
		mShared = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		mEditor = mShared.edit();
		unread_message_num=findViewById(R.id.unread_message_num);

		mAvatar = findViewById(R.id.iv_avarta);
		mUserinfo = findViewById(R.id.userinfo);
		tv_name = findViewById(R.id.tv_name);
		tv_mobile = findViewById(R.id.tv_mobile);
		tv_weather = findViewById(R.id.tv_weather);
		erweima = findViewById(R.id.erweima);
		service=findViewById(R.id.service);
		tv_jianyi = findViewById(R.id.tv_jianyi);
		tv_school = findViewById(R.id.tv_school);
		tv_repassword=findViewById(R.id.tv_repassword);
		logout = findViewById(R.id.logout);
		yonghuxieyi = findViewById(R.id.yonghuxieyi);
		yinsizhengce = findViewById(R.id.yinsizhengce);
		banbengengxin=findViewById(R.id.banbengengxin);
		version_code=findViewById(R.id.version_code);
		// version_code shows the package manager's version name in parentheses, while version
		// shows the name reported by ZhuanApp.
		version_code.setText("("+getAppVersionName(this)+")");
		erweima.setOnClickListener(this);
		service.setOnClickListener(this);
		tv_jianyi.setOnClickListener(this);
		tv_school.setOnClickListener(this);
		tv_repassword.setOnClickListener(this);
		yonghuxieyi.setOnClickListener(this);
		yinsizhengce.setOnClickListener(this);
		banbengengxin.setOnClickListener(this);
		version=findViewById(R.id.version);
		version.setText("版本号：V"+ZhuanApp.getInstance().getAppVersionName());

		mUserModel = UserModel.getInstance(this);
		mHomeModel = HomeModel.getInstance(this);
		// Without loaded home data or its menus, the screen treats the session as invalid and logs
		// out the same way as the confirm button. Returning right after finish() means the pager,
		// listeners and EventBus are never set up; Android then skips onResume, so loadData never
		// runs on missing data.
		if(mHomeModel.home_data ==null|| mHomeModel.home_data.usercenter_menus ==null){
			mEditor.putBoolean("isLogin", false);
			mEditor.remove("user");
			mEditor.putString("uid","");
			mEditor.putString("token","");
			mEditor.commit();
			// SESSION is read back from the just-committed preferences, so uid and token both end
			// up as the empty strings stored above.
			SESSION.getInstance().uid = mShared.getString("uid", "");
			SESSION.getInstance().token = mShared.getString("token", "");
			SplashActivity.isClick = false;
			startActivity(new Intent(ProfileActivity.this, SplashActivity.class));
			finish();
			return;
		}

		pager = findViewById(R.id.pager);
		tab_layout_id = findViewById(R.id.tab_layout_id);
		// The adapter's constructor builds its pages from the same statistics list the visibility
		// check below reads.
		statisticsAdapter = new StatisticsAdapter(getSupportFragmentManager());
		pager.setAdapter(statisticsAdapter);

		if(mHomeModel.home_data == null || mHomeModel.home_data.statistics== null || mHomeModel.home_data.statistics.size() == 0){
			pager.setVisibility(View.GONE);
			tab_layout_id.setVisibility(View.GONE);
		}else{
			tab_layout_id.setVisibility(View.VISIBLE);
			pager.setVisibility(View.VISIBLE);
		}

		//在activity的xml布局里面必须包含 TabLayout 和 ViewPager
		tab_layout_id.setupWithViewPager(pager);

		// Both models call OnMessageResponse for every reply they deliver while the activity is
		// registered.
		mUserModel.addResponseListener(this);
		mHomeModel.addResponseListener(this);

		mUserinfo.setOnClickListener(this);
		mAvatar.setOnClickListener(this);
		logout.setOnClickListener(this);

		// The dialog's buttons report to this activity's onClick, so their view ids must match the
		// cancel and confirm cases there.
		dialog = new MyDialog(this, "退出登录", "确定要退出登录吗？", false);

		dialog.setNegativeButton("取消", this);
		dialog.setPositiveButton("确定", this);

		swipeLayout = findViewById(R.id.swipeLayout);
		swipeLayout.setColorSchemeResources(android.R.color.holo_orange_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_orange_light);

		// The spinner is hidden 500 ms after the pull, and only then is the home data reloaded;
		// the reply arrives later through OnMessageResponse.
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						swipeLayout.setRefreshing(false);
						mHomeModel.data();
					}
				}, 500);
			}
		});

		// The check stops a second registration from delivering each posted event twice.
		if (!EventBus.getDefault().isregister(this)) {
            EventBus.getDefault().register(this);
        }
	}

	@Override
	protected void onResume() {
		// Reloading on every resume picks up user changes made on other screens; the version is
		// fetched only while the model still holds none.
		loadData();
        if (mHomeModel.version == null) {
            mHomeModel.version();
        }
		super.onResume();
	}

	/**
	 * Copies the model's current user into mUser and fills the header views. mUser must be
	 * non-null here. The weather text changes only when home data carries a non-empty value, so an
	 * empty reply keeps the previous text.
	 */
	protected void loadData() {

		mUser = mUserModel.user;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HHmm");
		String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
		tv_name.setText(mUser.user_name);
		tv_mobile.setText(mUser.mobile);
		if (mHomeModel.home_data != null && !TextUtils.isEmpty(mHomeModel.home_data.weather)) {
			tv_weather.setText(mHomeModel.home_data.weather);
		}

		// Glide crops the image to a circle and falls back to the app_avatar drawable both while
		// loading and on error.
		GlideApp
				.with(ProfileActivity.this)
				.load(mUser.head_image)
				.placeholder(R.drawable.app_avatar)
				.error(R.drawable.app_avatar)
				.transform(new GlideCircleTransform(this))
				.into(mAvatar);
	}

	@Override
	public void onRefresh(int id) {
	}

	@Override
	public void onLoadMore(int id) {
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// Replies are told apart only by the query suffix of their URL; any other URL falls
		// through to the badge update below.
		if (url.endsWith("?no=30")) {
			loadData();
			// The statistics pages are rebuilt too, since this reply may carry a new statistics
			// list.
			statisticsAdapter.updateData();

		} else if (url.endsWith("?no=80")) {
			loadData();

		} else if (url.endsWith("?no=70")) {

			ToastView toast = new ToastView(this,
					getString(R.string.change_avatar_success));
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// The new head_image is written to its own preference key, to UserModel's user, and to
			// mUser. The whole user JSON is then re-saved under "user", so the new avatar also
			// appears in the stored user.
			mEditor.putString("head_image", jo.getJSONObject("data").getString(
					"head_image"));


			mEditor.commit();
			Log.e("AQuery", mShared.getString("head_image", ""));
			mUserModel.user.head_image = jo.getJSONObject("data").getString(
					"head_image");

			mUser.head_image = jo.getJSONObject("data").getString("head_image");
			mEditor.putString("user", mUser.toJson().toString());
			mEditor.commit();
			GlideApp
					.with(ProfileActivity.this)
					.load(mUser.head_image)
					.placeholder(R.drawable.app_avatar)
					.error(R.drawable.app_avatar)
					.transform(new GlideCircleTransform(this))
					.into(mAvatar);

		}
        // Runs after every reply. The badge shows for any positive count and hides for zero or
        // less; for example, 5 and 150 both show it and 0 hides it.
        int unreadMessageNum = MessageModel.getUnreadMessageNum();
        if(unreadMessageNum>0&&unreadMessageNum<100){
            unread_message_num.setVisibility(View.VISIBLE);
        }else if(unreadMessageNum>99){
            unread_message_num.setVisibility(View.VISIBLE);
        }else {
            unread_message_num.setVisibility(View.GONE);
        }
	}

	@Override
	public void onClick(View v) {
		// One dispatcher serves the menu rows, the avatar and the logout dialog buttons.
		Intent intent;
		switch (v.getId()) {

		case R.id.toqrcode:
			PermissionUtil.openScan(this,Constant.REQUEST_CODE_VIN_PAI,false,false);
			break;

		case R.id.tomessage:
			startActivity(new Intent(this, MessageActivity.class));
			break;

		case R.id.iv_avarta:
		case R.id.userinfo:

			// Camera and storage are both requested; the photo dialog opens only from onFinish.
			// Single grants or denials are only logged.
			List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
			permissonItems.add(new PermissionItem("android.permission.CAMERA", "相机", R.drawable.permission_ic_camera));
			permissonItems.add(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", "读写存储", R.drawable.permission_ic_storage));
			HiPermission.create(ProfileActivity.this)
					.permissions(permissonItems)
					.isShowPermissionDialog(false)
					.isReRequestPermission(false)
					.checkMutiPermission(new PermissionCallback() {
						@Override
						public void onClose() {
							Log.i("HiPermission", "onClose");
						}

						@Override
						public void onFinish() {
							Log.i("HiPermission", "onFinish");
							showDialog();
						}

						@Override
						public void onDeny(String permission, int position) {
							Log.i("HiPermission", "onDeny");
						}

						@Override
						public void onGuarantee(String permission, int position) {
							Log.i("HiPermission", "onGuarantee");
						}

						@Override
						public void onDeny(List<PermissionItem> deniedList) {
							// 拒绝
							if(deniedList!=null&&!deniedList.isEmpty()){
								List<String> deniedPermissions = new ArrayList<>();
								for(PermissionItem permissionItem:deniedList){
									deniedPermissions.add(permissionItem.PermissionName);
								}
								PermissionUtil.showPermissionManagerDialog(ProfileActivity.this,deniedPermissions);
							}
						}
					});
			break;

		case R.id.logout:
			dialog.show();
			break;

		case R.id.no:
			dialog.dismiss();

			break;

		case R.id.yes:

			// Confirmed logout uses the same key clearing as onCreate's fallback, then opens
			// SplashActivity and closes this screen.
			mEditor.putBoolean("isLogin", false);
			mEditor.remove("user");
			mEditor.putString("uid","");
			mEditor.putString("token","");
			mEditor.commit();
			SESSION.getInstance().uid = mShared.getString("uid", "");
			SESSION.getInstance().token = mShared.getString("token", "");
			SplashActivity.isClick = false;
			startActivity(new Intent(ProfileActivity.this, SplashActivity.class));
			finish();

			break;

			case R.id.erweima:
				openScanLogin();
				break;

		case R.id.tv_jianyi:
			intent=new Intent(this, WebViewActivity.class);
			intent.putExtra("weburl","https://service.example/mmalls/feedback.html");
			startActivity(intent);
			break;

		case R.id.service:
			intent=new Intent(this, WebViewActivity.class);
			intent.putExtra("weburl","https://service.example/mmalls/customerser.html");
			startActivity(intent);
			break;

		case R.id.tv_school:
			intent=new Intent(this, WebViewActivity.class);
			intent.putExtra("weburl","https://service.example/mmalls/helpcenter.html");
			startActivity(intent);
			break;

		case R.id.yonghuxieyi:
			intent=new Intent(this, WebViewActivity.class);
			intent.putExtra("weburl","http://service.example/user_agreement.html");
			startActivity(intent);
			break;

		case R.id.yinsizhengce:
			intent=new Intent(this, WebViewActivity.class);
			intent.putExtra("weburl","http://service.example/privacy_policy.html");
			startActivity(intent);
			break;

		case R.id.tv_repassword:
			startActivity(new Intent(this, EditPasswordActivity.class));
			break;

		case R.id.banbengengxin:

			// The toast shows when no version is known or the server's version code is not above
			// the installed one; for example, 12 against an installed 12 shows it. The
			// CHECK_UPDATE post below still runs in every case.
			VERSION version = HomeModel.getInstance(this).version;

			if(version==null||version.version<=ZhuanApp.getInstance().getVersionCode()){
				ToastUtil.getInstance(this).shortToast("当前已是最新版本了");
			}
			if(this instanceof ProfileActivity){
				// CHECK_UPDATE asks onEvent to run the update check
				Message message = new Message();
				message.what= MessageConstant.CHECK_UPDATE;
				EventBus.getDefault().post(message);
			}

			break;



		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// Detaching from the model singletons stops them calling back into a destroyed activity.
		mHomeModel.removeResponseListener(this);
		mUserModel.removeResponseListener(this);
        EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * One StatisticsFragment page per entry in the home statistics list, each handed its entry as
	 * a JSON string under "statistics". getCount reads mFragmentList, so the page count follows
	 * the pages built, whatever the model holds since.
	 */
	class StatisticsAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> mFragmentList = new ArrayList<>();
		private FragmentManager mFragmentManager;

		/**
		 * Pages are built in the same order as the model's statistics list, so page i matches
		 * entry i.
		 */
		public StatisticsAdapter(FragmentManager fm) {
			super(fm);
			mFragmentManager = fm;
			if(mHomeModel.home_data!=null&&mHomeModel.home_data.statistics!=null) {
				int size = mHomeModel.home_data.statistics.size();
				for (int i = 0; i < size; i++) {
					STATISTICS statistics = mHomeModel.home_data.statistics.get(i);
					StatisticsFragment fragment = new StatisticsFragment();
					Bundle bundle = new Bundle();
					try {
						// If toJson fails, the exception is dropped and that fragment's bundle has
						// no "statistics" key.
						bundle.putString("statistics", statistics.toJson().toString());
					} catch (JSONException e) {
					}
					fragment.setArguments(bundle);
					mFragmentList.add(fragment);
				}
			}
			setFragments(mFragmentList);
		}

		@Override
		public Fragment getItem(int position) {
			return this.mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		@Override
		public int getItemPosition(Object object) {
                // POSITION_NONE makes the ViewPager drop every current page on
                // notifyDataSetChanged and ask again, so a replaced fragment list is shown.
                return POSITION_NONE;
		}

		/**
		 * With no home data or statistics, the old pages are kept unchanged.
		 */
		public void updateData() {
			if(mHomeModel.home_data!=null&&mHomeModel.home_data.statistics!=null) {
				ArrayList<Fragment> list = new ArrayList<>();
				int size = mHomeModel.home_data.statistics.size();
				for (int i = 0; i < size; i++) {
					STATISTICS statistics = mHomeModel.home_data.statistics.get(i);
					StatisticsFragment fragment = new StatisticsFragment();
					Bundle bundle = new Bundle();
					try {
						bundle.putString("statistics", statistics.toJson().toString());
					} catch (JSONException e) {
					}
					fragment.setArguments(bundle);
					list.add(fragment);
				}
				setFragments(list);
			}
		}

		/**
		 * The old fragments are removed from the manager, and the removal is executed at once
		 * before the list is swapped. commitAllowingStateLoss lets this run even after state has
		 * been saved. The field starts as an empty list, so the check passes from the constructor
		 * onward.
		 */
		private void setFragments(ArrayList<Fragment> fragments) {
			if (this.mFragmentList != null) {
				FragmentTransaction ft = this.mFragmentManager.beginTransaction();

				for (Fragment f : this.mFragmentList) {
					ft.remove(f);
				}

				ft.commitAllowingStateLoss();
				this.mFragmentManager.executePendingTransactions();
			}
			this.mFragmentList = fragments;
			notifyDataSetChanged();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			return mFragmentList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Titles are read from the model's list, not from mFragmentList, so the position must
			// be a valid index there too.
			return mHomeModel.home_data.statistics.get(position).tab_name;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}

	}

	@Override
	public int getStatusBarColor() {
		return Color.WHITE;
	}

    /**
     * Casts each posted event to Message and reacts only to CHECK_UPDATE, by running the update
     * library's check.
     */
    public void onEvent(Object message) {
        Message msg = (Message) message;
        if (msg.what == MessageConstant.CHECK_UPDATE) {
            UpdateBuilder.create().check();
        }
    }


	/**
	 * Photo-flow state: mFileName is the camera's output path, and mImagePath is the image that
	 * the crop and upload steps read.
	 */
	private Dialog mDialog;
	private File mFile;
	private File mFileDir;
	private File mFileZoomDir;
	private String mImagePath;
	private String mFileName = "";
	/**
	 * Shows the camera-or-gallery chooser. Either choice dismisses it before starting its
	 * activity, and a tap outside cancels it.
	 */
	private void showDialog() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.photo_dialog, null);
		mDialog = new Dialog(this, R.style.dialog);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.show();

		LinearLayout register_camera = view
				.findViewById(R.id.register_camera);
		LinearLayout register_photo = view
				.findViewById(R.id.register_photo);

		register_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();
				toOpenCamera();
			}
		});

		register_photo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDialog.dismiss();

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, REQUEST_PHOTO);
			}
		});
	}

	/**
	 * Request codes that onActivityResult uses to tell the camera and gallery results apart.
	 */
	private final int REQUEST_CAMERA = 1;
	private final int REQUEST_PHOTO = 2;
	private final int REQUEST_PHOTOZOOM = 3;

	/**
	 * The camera writes a full-size shot to a fixed temp.jpg, so each capture overwrites the last
	 * one. The file Uri goes in EXTRA_OUTPUT rather than coming back in the result intent.
	 */
	private void toOpenCamera() {

		if (mFileDir == null) {
			mFileDir = new File(ZhuanAppConst.FILEPATH + "img/");
			if (!mFileDir.exists()) {
				mFileDir.mkdirs();
			}
		}

		mFileName = ZhuanAppConst.FILEPATH + "img/" + "temp.jpg";
		mFile = new File(mFileName);
		Uri imageUri = Uri.fromFile(mFile);

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		intent.putExtra("return-data", false);
		startActivityForResult(intent, REQUEST_CAMERA);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
				case REQUEST_CAMERA:

					// The camera result is trusted only if the file it was asked to write exists.
					if (new File(mFileName).exists()) {
						mImagePath = mFileName;

						mImagePath = startPhotoZoom(Uri.fromFile(new File(mImagePath)));
					}
					break;

				case REQUEST_PHOTO:

					// The gallery returns a content Uri in the intent, which goes straight to the
					// crop step.
					mImagePath = startPhotoZoom(data.getData());
					break;

				case REQUEST_PHOTOZOOM:

					if (new File(mImagePath).exists()) {

							try {
								// On IOException the unresized path is kept. The image is then
								// scaled with a 350 limit before upload.
								mImagePath = PhotoUtils.revitionImageSize(mImagePath,this);
							} catch (IOException e) {
								e.printStackTrace();
							}
						File file = new File(ImageUtil.zoomImage(
								mImagePath, 350));
						mUserModel.avatar(file);
					} else {
						ToastView toast = new ToastView(this,
								getString(R.string.photo_not_exsit));
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}

					break;
				// UCrop reports under its own request code with the output Uri in the intent. The
				// existence check uses that Uri's real path, but the resize reads mImagePath,
				// which startPhotoZoom set to the crop's destination file.
				case UCrop.REQUEST_CROP: {
					//裁剪后
					Uri resultUri = UCrop.getOutput(data);
					if (resultUri != null) {
						if (new File(RxPhotoTool.getRealFilePath(this,resultUri)).exists()) {

							try {
								mImagePath = PhotoUtils.revitionImageSize(mImagePath,this);
							} catch (IOException e) {
								e.printStackTrace();
							}
							File file = new File(ImageUtil.zoomImage(
									mImagePath, 350));
							mUserModel.avatar(file);
						} else {
							ToastView toast = new ToastView(this,
									getString(R.string.photo_not_exsit));
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						}
					}
					break;
				}

				default:
					break;
			}
		}
	}

	/**
	 * Starts a square UCrop (16:16) capped at 400 by 400 with the bottom controls hidden. It
	 * returns the destination path at once, before cropping finishes. That path is the same
	 * temp.jpg the camera writes, so a crop of a camera shot overwrites its source.
	 */
	private String startPhotoZoom(Uri uri) {

		if (mFileZoomDir == null) {
			mFileZoomDir = new File(ZhuanAppConst.FILEPATH + "img/");
			if (!mFileZoomDir.exists()) {
				mFileZoomDir.mkdirs();
			}
		}
		String filePath = mFileZoomDir + "/" + "temp.jpg";
		File file = new File(filePath);

		UCrop.Options options = new UCrop.Options();
		options.setHideBottomControls(true);
		UCrop.of(uri, Uri.fromFile(file))
				.withAspectRatio(16, 16)
				.withOptions(options)
				.withMaxResultSize(400, 400)
				.start(this);
		return filePath;
	}

	public void openScanLogin() {
		// Opens the scanner with the login request code; scanning the QR icon uses the VIN request
		// code instead.
		PermissionUtil.openScan(this,Constant.REQUEST_CODE_LOGIN,false,false);
	}

	/**
	 * Returns the version name from the package manager, or an empty string if the package lookup
	 * throws NameNotFoundException.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getApplicationContext().getPackageManager();
			versionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("", e.getMessage());
		}
		return versionName;
	}
}
