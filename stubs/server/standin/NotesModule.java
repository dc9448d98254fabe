/*
 * Part of the stand-in backend (see StandInServer): categories of the notes (queryClassify, updateClassify) (notes area of the app).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer.Refused;

public class NotesModule {
    private final Backend backend;
    /** The category tree each ledger (user_id) saved per type (-1 expense, 1 income), as the JSON text the app sent. */
    private final Map<String, String> classify = new ConcurrentHashMap<>();

    NotesModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
        // NoteClassifyUtil.getClassifyFormNetwork reads data.classify (JSON text of [{name, childClass}]); none saved yet ->
        // null, and the app keeps its own tree.
        s.on("/note/queryClassify", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classify", classify.get(key(ledger(call), type(call))));
            return data;
        });
        // NoteClassifyUtil.uploadClassify: the whole tree of one type replaces the saved one.
        s.on("/note/updateClassify", call -> {
            long user = ledger(call);
            int type = type(call);
            String tree = call.require("classify");
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(tree);
            } catch (RuntimeException e) {
                throw new Refused(400, "分类数据格式错误");
            }
            if (!parsed.isJsonArray()) throw new Refused(400, "分类数据格式错误");
            classify.put(key(user, type), tree);
            return null;
        });
    }

    /** The tree last saved for the ledger and type, or null. */
    public String classify(long userId, int type) {
        return classify.get(key(userId, type));
    }

    /** The ledger named by user_id: an account, or a ledger (child user) of one. */
    private long ledger(StandInServer.Call call) throws Refused {
        return backend.users.of(call).id;
    }

    private static int type(StandInServer.Call call) throws Refused {
        int type = call.intParam("type", 0);
        if (type != -1 && type != 1) throw new Refused(400, "分类类型错误");
        return type;
    }

    private static String key(long userId, int type) {
        return userId + "/" + type;
    }
}
