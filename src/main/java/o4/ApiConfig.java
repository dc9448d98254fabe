package o4;

import app.config.AppConfig;

/**
 * Goods endpoints the note search page (com.talnetor.notese.NoteSearchActivity) recommends from.
 * Paths follow com.calbedor.store.constants.StoreHttpConstants, under AppConfig.apiUrl.
 */
public class ApiConfig {

    /** 商品搜索: keyword, sort; the reply's data.page is the GoodsBean list */
    public static final String NOTE_SEARCH = AppConfig.apiUrl + "/hdk/searchV2";

    /** 商品榜单: sort; the reply's data.page is the GoodsBean list */
    public static final String NOTE_SORT = AppConfig.apiUrl + "/hdk/itemlistV2";
}
