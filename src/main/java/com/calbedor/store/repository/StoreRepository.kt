/*
 * Keeps a per-type list of goods in the disk cache, newest first, with one entry per item id and
 * at most 20 entries.
 */
package com.calbedor.store.repository

import com.zenraria.common.diskcache.DiskCacheLoader
import com.calbedor.store.bean.state.GoodGen

class StoreRepository {

    companion object {

        @JvmStatic
        fun addGoodsRecord(type: Int, status: Int, good: GoodGen) {
            val name = "goods_record_$type"

            val records = DiskCacheLoader.getInstance().getList(name, Array<GoodGen>::class.java)
                .filter { it.itemid != good.itemid }
                .toMutableList()

            // A status of zero or less leaves the good out after the filter above, so the call
            // just removes it.
            if (status > 0) {
                records.add(0, good)
            }

            // Keep only the 20 most recent records
            DiskCacheLoader.getInstance().put(
                name,
                records.subList(0, minOf(20, records.size))
            )
        }
    }
}
