/*
 * Endpoint table: every URL is `BASE` followed by a `/cgi-bin/...cgi` path. `BASE` comes from the
 * system property "contacts.base" and otherwise falls back to a fixed host. All the fields are
 * static and are concatenated once, at class load, so setting the property after `Contacts` is
 * first used changes nothing. The URL fields are not final, so assigning one changes that single
 * field for every reader in the process. `isLogin` and `isUpdateUrl` are mutable shared strings,
 * not URLs.
 */
package lanlaro.com.base;

/**
 * `BASE` must stay declared above the URL fields: they read it by simple name in their
 * initializers, and Java rejects such forward references.
 */
public class Contacts {

	/**
	 * Read only once, while `BASE` is computed during class initialization. Both branches of that
	 * ternary give the same fallback, so this flag never changes any URL.
	 */
	public static boolean isTest;
	/**
	 * 回调的isLogin 1 成功，0 失败
	 */
	public static String isLogin = "0";

	/**
	 * Starts empty; as a non-final static, whatever is assigned is seen process-wide.
	 */
	public static String isUpdateUrl = "";

	/**
	 * 基础URL
	 */
	public static final String BASE = System.getProperty("contacts.base", isTest ? "https://api.backend.example" : "https://api.backend.example");

	/**
	 * KKB登录
	 **/
	public static String KKBLOGIN =  BASE + "/cgi-bin/kkblogin.cgi";

	/**
	 * KKB手机绑定/解绑
	 **/

	public static String KKBDEVICE_HANDLE = BASE +"/cgi-bin/kkbdevice_handle.cgi";

	/**
	 * 版本更新
	 **/
	public static  String VERSION = BASE +"/cgi-bin/version.cgi";

	/**
	 * KKB消息接受
	 **/

	public static String KKBNOTIFY = BASE + "/cgi-bin/kkbnotify.cgi";

	/**
	 * KKB设备详情
	 **/
	public static String KKBDEVICE_INFO =  BASE+"/cgi-bin/kkbdevice_info.cgi";
	/**
	 * 释放KKB设备与线路
	 **/
	public static String KKBREALEASE_DEVICE = BASE+"/cgi-bin/kkbrealease_device.cgi";
	/**
	 * 更新KKB设备与矿池关系类型
	 **/
	public static String KKBCHANGE_TYPE = BASE+"/cgi-bin/kkbchange_type.cgi";
	/**
	 * 更新controler的Controler的AUTO与矿池
	 **/
	public static String KBAUTOCHANGE = BASE+"/cgi-bin/kkbautochange.cgi";
    /**
     * 提示KKB打开或关闭设备
     **/
	public static String KKBDEVICE_ON_OFF = BASE+"/cgi-bin/kkbdevice_on_off.cgi";
	/**
	 * 获取Controller线路列表
	 **/
	public static String KKBCON_LIST = BASE+"/cgi-bin//kkbcon_list.cgi";
	/**
	 * Controller线路详细信息
	 **/
	public static String KKBCON_DETAIL = BASE+"/cgi-bin/kkbcon_detail.cgi";
	/**
	 * 获取Controller除外的设备刷新次数
	 **/
	public static String KKBFLUSH_COUNT = BASE+"/cgi-bin/kkbflush_count.cgi";

	/**
	 * 短信验证码
	 **/
	public static String KKBCHECK_CODE = BASE+"/cgi-bin/kkbcheck_code.cgi";
	/**
	 * 未登录前的发信息的获得
	 **/
	public static String KKBSEND_MSG = BASE+"/cgi-bin/kkbsend_msg.cgi";

	/**
	 * 绑定设备
	 **/
	public static String KKBBIND_DEVICE =BASE+"/cgi-bin/kkbbind_device.cgi";

	/**
	 * 首页算力获取
	 **/
	public static String KKBINDEX = BASE+"/cgi-bin/kkbindex.cgi";

	/**
	 * 收益接口
	 **/
	public static String KKBPAYS = BASE+"/cgi-bin/kkbpays.cgi";
	/**
	 * 选择的矿池接口
	 **/
	public static String KKBPOOL = BASE+"/cgi-bin/kkbpool.cgi";
	//获取burst算力
	public static  String KKBPOOL_BURST = BASE+"/cgi-bin/kkbpool_burst.cgi";
	//获取storj算力
	public static  String KKBPOOL_STORJ = BASE+"/cgi-bin/kkbpool_storj.cgi";
	/**
	 * 矿池列表接口
	 **/
	public static String KKBMINERLIST = BASE+"/cgi-bin/kkbminerlist.cgi";
	/**
	 * 账户信息
	 **/
	public static  String KKBPRO = BASE+"/cgi-bin/kkbpro.cgi";
	/**
	 * 收益详情接口
	 **/
	public static String KKBHFT_DETAIL = BASE+"/cgi-bin/kkbhft_detail.cgi";

	/**
	 * 优惠活动接口
	 **/
	public static  String KKBACTIVITY_PAGE = BASE+"/cgi-bin/kkbactivity_page.cgi";
	/**
	 * 获取币种接口
	 **/
	public static String KKBHFTPAIR = BASE+"/cgi-bin/kkbhftpair.cgi";
	/**
	 * 获取币种详情接口
	 **/
	public static  String KKBHFTPAIRDETAIL = BASE+"/cgi-bin/kkbhftpairdetail.cgi";
	/**
	 * 算力获取接口
	 **/
	public static  String KKBHFT_POWER =  BASE+"/cgi-bin/kkbhft_power.cgi";
	/**
	 * 提币接口
	 **/
	public static  String KKBHFT_EX = BASE+"/cgi-bin/kkbhft_ex.cgi";

	/**
	 * 获取地址接口
	 **/
	public static  String KKBHFT_EXINFO = BASE+"/cgi-bin/kkbhft_exinfo.cgi";
	/**
	 * 交易记录接口
	 **/
	public static String KKBTRADE_DETAIL =  BASE+"/cgi-bin/kkbtrade_detail.cgi";
	/**
	 *  获取用户资产信息
	 **/
	public static String KKBHFT_AMOUNTINFO =  BASE+"/cgi-bin/kkbhft_amountinfo.cgi";

	/**
	 *  转入信息
	 **/
	public static String KKBHFT_INPUT =  BASE+"/cgi-bin/kkbhft_input.cgi";
	/**
	 *  转出信息
	 **/
	public static String KKBHFT_OUTPUT =  BASE+"/cgi-bin/kkbhft_output.cgi";
	/**
	 *  币币内部转账
	 **/
	public static String KKBHFT_TRANS =  BASE+"/cgi-bin/kkbhft_trans.cgi";
	/**
	 *  币币内部平衡账户
	 **/
	public static String KKBHFTBALANCE =  BASE+"/cgi-bin/kkbhftbalance.cgi";

	/**
	 *  收益计算
	 **/
	public static String KKBCAL_PROPERY = BASE+"/cgi-bin/kkbcal_propery.cgi";
}
