package goodscache;

import com.cyvera.store.bean.state.GoodGen;

import java.util.ArrayList;
import java.util.List;

import cache.CacheManager;

/**
 * Keeps the local goods records ("goods_record_<type>": 0 browsed, 1 collected), newest first,
 * at most 20 of them.
 */
public class GoodGenSaver {

    /**
     * Any earlier record of the same itemid is dropped first; status > 0 puts the good at the
     * front, status <= 0 only removes it.
     */
    public static void save(int type, int status, GoodGen good) {
        String name = "goods_record_" + type;
        List<GoodGen> records = new ArrayList<>();
        for (GoodGen record : CacheManager.getInstance().getList(name, GoodGen[].class)) {
            if (!record.getItemid().equals(good.getItemid())) {
                records.add(record);
            }
        }
        if (status > 0) {
            records.add(0, good);
        }
        CacheManager.getInstance().putList(name, new ArrayList<>(records.subList(0, Math.min(20, records.size()))));
    }
}
