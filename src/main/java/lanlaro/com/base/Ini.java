/*
 * Second endpoint table, built the same way as `Contacts` but on its own `BASE`: the system
 * property "ini.base", or a fixed host and port otherwise. Paths shared with `Contacts` therefore
 * resolve against a different host. Every URL is concatenated once, at class load. Several field
 * names do not match the path they hold, so check the string, not the name, before reusing one.
 */
package lanlaro.com.base;

public class Ini {

	/**
	 * Read once, at class initialization; the property has to be set before `Ini` is first
	 * touched.
	 */
	public static final String BASE = System.getProperty("ini.base", "http://203.0.113.10:8003");
	/**
	 * No URL in this class depends on this flag.
	 */
	public static boolean debug = false;
	public static String kkblogin = BASE + "/cgi-bin/kkblogin.cgi";  //log in 登录
	public static String kkbhft_detail = BASE + "/cgi-bin/kkbhft_detail.cgi";
	public static String query_phone = BASE + "/cgi-bin/query_phone.cgi";
	public static String kkbminerlist = BASE + "/cgi-bin/kkbminerlist.cgi";  //矿机列表
	public static String kkbdevice_handle = BASE + "/cgi-bin/kkbdevice_handle.cgi";  //增删矿机

	/**
	 * Despite the name, this points at `kkbhome.cgi`, while `Contacts.KKBINDEX` uses
	 * `kkbindex.cgi`.
	 */
	public static String kkbindex = BASE + "/cgi-bin/kkbhome.cgi";  // 首页
	public static String contract_page = BASE + "/cgi-bin/contract_page.cgi";
	public static String kkbbind = BASE + "/cgi-bin/kkbbind.cgi";
	public static String kkbpool = BASE + "/cgi-bin/kkbpool.cgi";
	public static String storjpool = BASE + "/cgi-bin/storjpool.cgi";
	public static String kkbnotyinfo = BASE+"/cgi-bin/kkbnotyinfo.cgi";
	public static String burstpool = BASE + "/cgi-bin/burstpool.cgi";
	public static String kkbsend_msg = BASE + "/cgi-bin/kkbsend_msg.cgi";  // 发送短信接口
	public static String kkbpays = BASE + "/cgi-bin/kkbpays.cgi";  // 收入接口
	// 短信验证码
	public static String kkbcheck_code = BASE + "/cgi-bin/kkbcheck_code.cgi";
	public static String kkbhftpair = BASE + "/cgi-bin/kkbhftpair.cgi";//获取币种属性
	public static String kkbhft_amountinfo = BASE + "/cgi-bin/kkbhft_amountinfo.cgi";// 获取用户资产信息
	public static String kkbhft_output = BASE + "/cgi-bin/kkbhft_output.cgi";// 提币详情
	/**
	 * Uses `kkbpadtrade_detail.cgi`, a different endpoint from `kkbtrade_detail` below, even
	 * though both carry the same comment.
	 */
	public static String kkbtrade_present_detail = BASE + "/cgi-bin/kkbpadtrade_detail.cgi";// 交易记录
	public static String kkbtrade_detail = BASE + "/cgi-bin/kkbtrade_detail.cgi";// 交易记录
	public static String kkbhft_trans = BASE + "/cgi-bin/kkbhft_trans.cgi";// 内转
	public static String kkbactivity_page = BASE + "/cgi-bin/kkbactivity_page.cgi";// 活动页面

	public static String device_cons = BASE+"/cgi-bin/device_cons.cgi";//点击合约矿机列表后跳转到的页面
	/**
	 * Recycling posts to `kkbreconconoutput.cgi`, which is separate from the plain `kkbconoutput`
	 * field further down.
	 */
	public static String contract_recycle  = BASE+"/cgi-bin/kkbreconconoutput.cgi";// 合约：合约回收
	/**
	 * Transfer-out posts to `kkbdevicerecoverycons.cgi`.
	 */
	public static String contract_turnout  = BASE+"/cgi-bin/kkbdevicerecoverycons.cgi";// 合约：合约转出
	public static String contract_details  = BASE+"/cgi-bin/kkbrecoveryconlist.cgi";//合约回收记录
	public static String kkbconoutput  = BASE+"/cgi-bin/kkbconoutput.cgi";
	public static String newNotify  = BASE+"/cgi-bin/kkbgetNewNotify.cgi";//监听新消息

	public static String version = BASE+"/cgi-bin/version.cgi";//更新URL
	public static String qrcode = BASE+"/cgi-bin/qrcode.cgi";//二维码链接
	public static String kkbcal_propery = BASE+"/cgi-bin/kkbcal_propery.cgi";//预收益

	public static String kkbflush_count = BASE+"/cgi-bin/kkbflush_count.cgi";//获取刷新次数
	/**
	 * No underscore in these two paths, unlike `kkbcon_list` and `kkbcon_detail` in `Contacts`.
	 */
	public static String kkbconlist = BASE+"/cgi-bin/kkbconlist.cgi";//获取回收线路列表
	public static String kkbcondetail = BASE+"/cgi-bin/kkbcondetail.cgi";//获取线路详情
	public static String kkbhftbalance = BASE+"/cgi-bin/kkbhftbalance.cgi";//币币内部平衡账户
	public static String kkbnotylist = BASE+"/cgi-bin/kkbnotylist.cgi";//消息列表

	/**
	 * Release goes to `releaseKkb.cgi`, not to the `kkbrealease_device.cgi` that `Contacts` uses.
	 */
	public static String releaseKkb = BASE+"/cgi-bin/releaseKkb.cgi";//取消绑定
	public static String kkbdevice_info = BASE+"/cgi-bin/kkbdevice_info.cgi";//设备详情
	public static String kkbchange_type = BASE+"/cgi-bin/kkbchange_type.cgi";//更新设备和线路关系

	public static String kkbpro = BASE + "/cgi-bin/kkbpro.cgi";
}
