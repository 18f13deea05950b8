/*
 * Maps each MLHttpType.RequestType to a relative server path and joins it onto a fixed base, so
 * callers build a full request address with getUrl alone. getInterface holds the whole table as
 * one switch, and getUrl puts HOST and the "mobile/" segment in front of its result. HOST is the
 * only state and is fixed when the class loads. For example, LOGIN becomes HOST +
 * "mobile/member/memberLogin".
 */
package cn.bc.http;

/**
 * http请求地址
 *
 */
public class MLHttpUrl {

    /** 服务器地址，可用系统属性 pointhelp.host 指向别的服务器 */
    public static final String HOST = System.getProperty("pointhelp.host", "http://203.0.113.10:8080") + "/pointhelpapi/";

    /**
     * Builds the full address from three parts: HOST (which already ends with a slash), then
     * "mobile/", then the path from getInterface. A type with no case in the table gives an
     * address that ends in "mobile/" with no endpoint. HOST is read once when the class is
     * initialised, so setting the pointhelp.host property later does not change the addresses
     * built here. A property value that ends in a slash gives a double slash before pointhelpapi.
     */
    public static String getUrl(MLHttpType.RequestType type) {
            return HOST + "mobile/" + getInterface(type);
    }

    /**
     * Returns the path under mobile/ for one request type. The first segment names the server
     * module and the second names the action, spelled exactly as the server expects. Letter case
     * differs between entries (findparams versus findItemDetailByType) and must be kept as
     * written. A new RequestType constant needs a matching case here, or it falls through to the
     * default empty path.
     */
    public static String getInterface(MLHttpType.RequestType requestType) {
        // Starts empty so the returned value is never null; each case below overwrites it.
        String url = "";
        // A null requestType throws NullPointerException here, as any switch on an enum does.
        switch (requestType) {
            // Account endpoints live under member/: sending and checking the SMS code,
            // registration, login, and profile or password updates.
            case GET_SMS_CODE:
                url = "member/sendsmscode";
                break;
            case CHECK_SMS_CODE:
                url = "member/validsmscode";
                break;
            // The version check is under app/, not member/, although it sits among the account
            // cases.
            case UP_GRADE_VERSION:
                url = "app/upgradeversion";
                break;
            case REGISTER_ACCOUNT:
                url = "member/registermember";
                break;
            case LOGIN:
                url = "member/memberLogin";
                break;
            case UPDATE_INFO_BY_KID:
                url = "member/updInfoByKid";
                break;
            case UPDATE_PWD_BY_MOBILE:
                url = "member/updPwdByMobile";
                break;
            // The village lookups here share the village/ module with FIND_DOORS_BY_BUILD, which
            // sits further down the table.
            case FIND_VILLAGES://获取小区列表
                url = "village/findvillages";
                break;
            case FIND_BUILDS_BY_VILLAGE://根据小区名称查询楼栋
                url = "village/findBuildsByVillage";
                break;
            // testreport/ covers item types, item detail by type (further down), saving a report,
            // and reading report lists and details.
            case FIND_ITEM_TYPES://加载项目分类
                url = "testreport/finditemtypes";
                break;
            case SAVE_TEST_REPORT://保存检测报告
                url = "testreport/savetestreport";
                break;
            case FIND_REPORT_LIST:
                url = "testreport/findReportList";
                break;
            case FIND_REPORT_DETAIL://获取检测报告详情
                url = "testreport/findReportDetail";
                break;
            // Both sign-in cases map to member/ paths with all-lowercase action names, unlike most
            // of the camel-case actions.
            case TODAY_IS_SIGN:
                url = "member/todayissign";
                break;
            case MEMBER_SIGN:
                url = "member/membersign";
                break;
            // Print orders use printorder/: save, list and detail here, and CANCEL_PRINT at the
            // end of the table.
            case SAVE_PRINT_ORDER://提交打印订单
                url = "printorder/savePrintOrder";
                break;
            case FIND_ORDERS://查询打印订单列表
                url = "printorder/findOrders";
                break;
            case FIND_PRINT_DETAIL:
                url = "printorder/findPrintDetail";
                break;
            case FIND_DOORS_BY_BUILD://根据楼栋名称查询门牌号
                url = "village/findDoorsByBuild";
                break;
            case FIND_PARAMS://获取说明参数
                url = "app/findparams";
                break;
            case FIND_ITEM_DETAIL_BY_TYPE://查询检测项目详情
                url = "testreport/findItemDetailByType";
                break;
            case FIND_IMAGES://获取启动图、轮播图等图片资源
                url = "app/findimages";
                break;
            case FIND_MEMBER_BY_KID:
                url = "member/findMemberByKid";
                break;
            // FIND_DISHES_BY_TYPE and FIND_CONSULTATIONS_BY_TYPE go to village/ rather than
            // dishes/, so the module segment cannot be inferred from the constant's name.
            case FIND_DISHES_BY_TYPE:
                url = "village/findDishesByType";
                break;
            case FIND_CONSULTATIONS_BY_TYPE:
                url = "village/findConsultationsByType";
                break;
            // FIND_WEEK_DISHS and FIND_DISHES carry the same note but map to different paths,
            // findWeekDishs and findDishes, so they are separate server calls.
            case FIND_WEEK_DISHS://获取用户某日所点菜肴
                url = "dishes/findWeekDishs";
                break;
            case FIND_DISHES_BY_KID://查询单品
                url = "dishes/findDishesByKid";
                break;
            case FIND_COMMENTS_BY_DISHES:
                url = "dishes/findCommentsByDishes";
                break;
            case FIND_DISH_LIST_BY_ORDER:
                url = "dishes/findDishListByOrder";
                break;
            case FIND_BUSSI_LIST://查询商家列表
                url = "dishes/findBussiList";
                break;
            case FIND_BUSS_DETAIL://查询商家详情
                url = "dishes/findBussDetail";
                break;
            // The constant name ADDD_ISHES is used as declared; its path is dishes/addDishes.
            case ADDD_ISHES://点餐
                url = "dishes/addDishes";
                break;
            case DELETE_DISHES://删除订单
                url = "dishes/deleteDishes";
                break;
            case FIND_DISHES://获取用户某日所点菜肴
                url = "dishes/findDishes";
                break;
            case FIND_PEICAN_STATION://获取配餐点列表
                url = "dishes/findPeicanStation";
                break;
            case DELETE_BATCH_DISHES://批量删除单品
                url = "dishes/deleteBatchDishes";
                break;
            // Meal orders switch to the dishesorder/ module for saving, listing and detail, while
            // deleting dishes stays under dishes/.
            case SAVE_DISH_ORDER://保存订单
                url = "dishesorder/saveDishOrder";
                break;
            case FIND_ORDERS_BY_MEMBER:
                url = "dishesorder/findOrdersByMember";
                break;
            case FIND_ORDER_DETAIL_BY_KID:
                url = "dishesorder/findOrderDetailByKid";
                break;
            case FIND_CONLIST_BY_TYPE://查询通知列表
                url = "village/findConListByType";
                break;
            case FIND_RESULTS_BY_TYPE://查询结果
                url = "village/findResultsByType";
                break;
            case FIND_POLICE_MANS:
                url = "village/findPoliceMans";
                break;
            // The two parcel queries are the only cases that use the express/ module.
            case FIND_NO_HAND_EXPRESS://查询未领取快递列表
                url = "express/findNoHandExpress";
                break;
            case FIND_HAIR_EXPRESS_BY_MEMBER://查询已收快递列表
                url = "express/findHairExpressByMember";
                break;
            case FIND_PAY_RECORDS_BY_MEMBER://查询缴费记录
                url = "village/findPayRecordsByMember";
                break;
            case FIND_PAY_DETAIL://查询缴费明细
                url = "village/findPayDetail";
                break;
            // Repair orders start here under repairorder/, with detail, state, rating and payment
            // info further down. FIND_MY_REPAIR_ORDERS uses my/ instead.
            case FIND_SELLER_BY_TYPE://查询商家列表
                url = "repairorder/findSellerByType";
                break;
            case SAVE_REPAIR_ORDER://保存订单
                url = "repairorder/saveRepairOrder";
                break;
            case FIND_SERVICE_ZZMAN://查询工作人员列表
                url = "village/findServiceZzMan";
                break;
            case FIND_STATION_DETAIL_BY_COMMITTEE:
                url = "village/findStationDetailByCommittee";
                break;
            case FIND_SERVICE_MAN_LIST://查询请柬列表
                url = "village/findServiceManList";
                break;
            case SAVE_MANOK://确认请柬
                url = "village/saveManOk";
                break;
            // Changing a meal order's state has two paths. The plain constant goes to
            // dishesorder/updateDishOrderStateByKid, while the _BUSINESS variant goes to
            // business/cancelBussOrder, whose action name differs from the constant's.
            case UPDATE_DISHORDER_STATE_BY_KID:
                url = "dishesorder/updateDishOrderStateByKid";
                break;
            case UPDATE_DISHORDER_STATE_BY_KID_BUSINESS:
                url = "business/cancelBussOrder";
                break;
            // FIND_ORDER_PAY_INFO here and FIND_ORDER_PAY_INFO_BUSINESS below share the action
            // findOrderPayInfo but live in dishesorder/ and business/ respectively.
            case FIND_ORDER_PAY_INFO:
                url = "dishesorder/findOrderPayInfo";
                break;
            // The shop cases under business/ run from seller lists and seller products through
            // product detail and comments to the cart calls.
            case FIND_SELLERS_BY_TYPE://查询某类型卖家列表
                url = "business/findSellersByType";
                break;
            case FIND_PRODUCTS_BY_SELLER://查询商家商品列表
                url = "business/findProductsBySeller";
                break;
            case FIND_PRODUCT_BY_KID://查询商品详情
                url = "business/findProductByKid";
                break;
            case FIND_COMMENT_BY_PRODUCT://查询商品评论列表
                url = "business/findCommentByProduct";
                break;
            case ADD_BUY_CAR://加入购物车
                url = "business/addBuyCar";
                break;
            case FIND_PRODCUT_CARS://查询购物车列表
                url = "business/findProdcutCars";
                break;
            case DELETE_BUY_CAR://清空购物车或删除一条
                url = "business/deleteBuyCar";
                break;
            // Group buying uses groupbuy/ for sports, coaches, products and orders, while
            // FIND_SPORTS_BY_TYPE and SAVE_READ_SPORT use partysport/.
            case FIND_SPORT_LIST://查询运动列表
                url = "groupbuy/findSportList";
                break;
            case FIND_SPORT_DETAIL://查询教练详情
                url = "groupbuy/findSportDetail";
                break;
            case FIND_SPORT_PRODUCTS://查询教练商品列表
                url = "groupbuy/findSportProducts";
                break;
            case FIND_PRODUCTS_BY_KID://查询商品详情
                url = "groupbuy/findProductsByKid";
                break;
            case SAVE_GROUP_ORDER://创建团购
                url = "groupbuy/saveGroupOrder";
                break;
            case FIND_SPORTS_BY_TYPE://查询教练列表
                url = "partysport/findSportsByType";
                break;
            case SAVE_READ_SPORT:
                url = "partysport/saveReadSport";
                break;
            // Personal data sits under my/: points, favourites, likes, balance, bank card,
            // messages, anniversaries, family, feedback and sharing.
            case FIND_POINT_LIST://获取我的积分、积分明细
                url = "my/findPointList";
                break;
            case ADD_BUSSI_COMMENT://提交商家评论
                url = "business/addBussiComment";
                break;
            case FIND_MY_SPORT://查询我的团购列表
                url = "groupbuy/findMySport";
                break;
            // The action findconsultationList keeps a lowercase c after find, unlike the
            // neighbouring my/ actions.
            case FIND_CONSULTATION_LIST://查询咨询列表（我的收藏、点赞、评论）
                url = "my/findconsultationList";
                break;
            case DELETE_FAV:
                url = "my/deleteFav";
                break;
            case FIND_MY_REPAIR_ORDERS://查询我的维修单列表
                url = "my/findMyRepairOrders";
                break;
            case FIND_BALANCE_LIST://查询余额明细
                url = "my/findBalanceList";
                break;
            case FIND_BANK_BY_MEMBER://查询银行卡信息
                url = "my/findBankByMember";
                break;
            case UPDATE_BANK_BY_MEMBER://更新银行卡信息
                url = "my/updateBankByMember";
                break;
            case FIND_MY_MSGS://消息
                url = "my/findMyMsgs";
                break;
            // The anniversary cases are split across the table. Save, list by door and delete are
            // here; detail and update come further down. All of them are under my/.
            case SAVE_MEMDAY://保存我的纪念日
                url = "my/saveMemday";
                break;
            case FIND_ME_MDAY_BY_DOOR://获取我的纪念日列表
                url = "my/findMemdayByDoor";
                break;
            case DELETE_MEMDAY://删除纪念日
                url = "my/deleteMemday";
                break;
            case FIND_FAMILY_LIST://查询家庭成员列表
                url = "my/findFamilyList";
                break;
            case FIND_SHARE_DETAIL://app分享
                url = "my/findShareDetail";
                break;
            case CHECK_MEMBER_PWD://验证用户密码
                url = "my/checkMemberPwd";
                break;
            case ADD_FEED_BACK://意见反馈
                url = "my/addFeedback";
                break;
            case FIND_FEED_BACKS://反馈列表
                url = "my/findFeedbacks";
                break;
            case FIND_URL_BY_VILLAGE://获取小区二维码
                url = "village/findUrlByVillage";
                break;
            case FIND_CON_COMMENTS://查询消息评论列表
                url = "village/findConComments";
                break;
            // ADD_COMMENT posts under my/, while ADD_COMMENT_MEAL further down posts under
            // dishes/, so the two kinds of comment reach different modules.
            case ADD_COMMENT://发表我的评论
                url = "my/addcomment";
                break;
            case IS_FAV://是否收藏
                url = "my/isFav";
                break;
            case IS_ZAN://是否点赞
                url = "my/isZan";
                break;
            case ADD_ZAN://添加点赞
                url = "my/addZan";
                break;
            case ADD_FAV://添加收藏
                url = "my/addFav";
                break;
            case FIND_DETAIL_BY_KID://查询维修单详情
                url = "repairorder/findDetailByKid";
                break;
            case UPDATE_ORDER_STATE_BY_KID://更新订单状态
                url = "repairorder/updateOrderStateByKid";
                break;
            case UPDATE_COMMENT_BY_KID://更新评价星级
                url = "repairorder/updateCommentByKid";
                break;
            case FIND_PAY_INFO://查询支付信息
                url = "repairorder/findPayInfo";
                break;
            case FIND_BUSS_ORDERS://查询商品订单列表
                url = "business/findBussOrders";
                break;
            case SAVE_PRODUCT_ORDER://创建商品订单
                url = "business/saveProductOrder";
                break;
            // The action my/findMemdayBykid has a lowercase k, unlike the other ByKid actions; it
            // must be kept as written.
            case FIND_ME_MDAY_BY_KID://查询纪念日详情
                url = "my/findMemdayBykid";
                break;
            case UPDATE_ME_MDAY://修改纪念日信息
                url = "my/updateMemday";
                break;
            // The four address cases (list, delete, add and update) are all business/ paths.
            case FIND_ADDRESS_BY_MEMBER://查询收获地址列表
                url = "business/findAddressByMember";
                break;
            case DELETE_ADDRESS://删除收货地址
                url = "business/deleteAddress";
                break;
            case ADD_ADDRESS://添加收货地址
                url = "business/addAddress";
                break;
            case UPDATE_ADDRESS://修改收货地址
                url = "business/updateAddress";
                break;
            case FIND_ORDER_PAY_INFO_BUSINESS:
                url = "business/findOrderPayInfo";
                break;
            case FIND_ORDER_DETAIL_BY_KID_BUSINESS://查询订单详情
                url = "business/findOrderDetailBykid";
                break;
            case ADD_COMMENT_MEAL:
                url = "dishes/addComment";
                break;
            case DELETE_GROUP_BY_KID://删除团购
                url = "groupbuy/deleteGroupByKid";
                break;
            case FIND_QA_BY_TYPE://更多帮助
                url = "app/findQaByType";
                break;
            case FIND_DISHES_NUM://查询做一份菜总共点了多少份
                url = "dishes/findDishesNum";
                break;
            case SAVE_BALANCE_APPLY://保存账户余额提款申请
                url = "my/saveBalanceApply";
                break;
            case FIND_PARAM_BY_KID://查询收款账户信息
                url = "app/findparambykid";
                break;
            case DELETE_TIME_OUT_DISHES://删除超时订单
                url = "dishes/deleteTimeoutDishes";
                break;
            case UPDATE_MOBILE_BY_KID://更换手机号
                url = "my/updateMobileByKid";
                break;
            case FIND_PARTY_MEMBER://查询党员信息
                url = "member/findpartymember";
                break;
            case FIND_START_PAGE://获取启动页
                url = "app/findstartpage";
                break;
            case DELETE_FAMILY_MEMBER: //删除家庭成员
                url = "my/deleteFamilyMember";
                break;
            case CANCEL_PRINT:
                url = "printorder/cancelPrint";
                break;
            // Any constant without a case lands here and yields the empty path, so getUrl returns
            // only the base plus mobile/.
            default:
                url = "";
                break;
        }
        return url;
    }
}
