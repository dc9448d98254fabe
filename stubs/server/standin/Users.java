/*
 * Part of the stand-in backend (see StandInServer): the accounts every module shares, kept in memory.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Users {
    /** One account. Modules keep what else they need per user in their own maps, keyed by id. */
    public static class User {
        public final long id;
        public String name;
        public String passwordMd5;
        public String openId;
        public String relationId = "";
        public String inviteCode;
        public String photo = "";
        public int vipStatus = -1;
        /** 0 active; 99 deleted (the app's "delete account"). */
        public int status;
        public long recommendId1;
        public int level = 1;
        /** The user's coin ledger (earned > 0, spent < 0), newest last: the coins module writes it, /user/info sums it. */
        public final List<Coin> coins = new ArrayList<>();
        /** 0 for an account; for a ledger (the app's child user, ExtrasModule) the id of the account it belongs to. */
        public long parentId;

        User(long id) {
            this.id = id;
            this.inviteCode = "N" + (100000 + id);
        }
    }

    /** One entry of a user's coin ledger: type_id as the app sends it (/coins/getCoins), amount, when, and what for. */
    public static class Coin {
        public final int type;
        public final int amount;
        public final long time;
        public final String title;

        public Coin(int type, int amount, long time, String title) {
            this.type = type;
            this.amount = amount;
            this.time = time;
            this.title = title;
        }
    }

    private final Map<Long, User> byId = new LinkedHashMap<>();
    private long nextId = 1001;

    public synchronized User create(String name) {
        User u = new User(nextId++);
        u.name = name;
        byId.put(u.id, u);
        return u;
    }

    /** The active account with this id, or null (unknown or deleted). */
    public synchronized User find(long id) {
        User u = byId.get(id);
        return u == null || u.status == 99 ? null : u;
    }

    /** The signed-in user of a call; refused when unknown or deleted. */
    public User of(StandInServer.Call call) throws StandInServer.Refused {
        User u = find(call.userId());
        if (u == null) throw new StandInServer.Refused(401, "用户不存在或已注销");
        return u;
    }

    public synchronized User byOpenId(String openId) {
        for (User u : byId.values()) if (openId.equals(u.openId) && u.status != 99) return u;
        return null;
    }

    public synchronized User byName(String name) {
        for (User u : byId.values()) if (name.equals(u.name) && u.status != 99 && u.parentId == 0) return u;
        return null;
    }

    public synchronized User byInviteCode(String code) {
        for (User u : byId.values()) if (code.equals(u.inviteCode) && u.status != 99) return u;
        return null;
    }

    public synchronized List<User> all() {
        return new ArrayList<>(byId.values());
    }
}
