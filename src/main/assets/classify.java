/**
 * A three-level category tree stored as a JSON array. It has five top-level entries, each with a
 * numeric cid from 1 to 5, a name (women's wear, men's wear, beauty, food, digital and appliances)
 * and a data array of two sub-groups. Each sub-group holds a data array of three leaf entries,
 * each with a name and an image field. Only top-level entries carry a cid; lower levels are known
 * by name and position. Leaf names repeat under different parents: T恤 sits under 上装 in both cid 1
 * and cid 2. A reader that needs a unique leaf must therefore key it by cid, group and name
 * together. There are 30 leaves in all.
 */
[
 {
  "cid": 1,
  "name": "女装",
  "data": [
   {
    "name": "上装",
    "data": [
     {
      "name": "T恤",
      "image": ""
     },
     {
      "name": "衬衫",
      "image": ""
     },
     {
      "name": "卫衣",
      "image": ""
     }
    ]
   },
   {
    "name": "下装",
    "data": [
     {
      "name": "牛仔裤",
      "image": ""
     },
     {
      "name": "半身裙",
      "image": ""
     },
     {
      "name": "休闲裤",
      "image": ""
     }
    ]
   }
  ]
 },
 {
  "cid": 2,
  "name": "男装",
  "data": [
   {
    "name": "上装",
    "data": [
     {
      "name": "T恤",
      "image": ""
     },
     {
      "name": "夹克",
      "image": ""
     },
     {
      "name": "卫衣",
      "image": ""
     }
    ]
   },
   {
    "name": "下装",
    "data": [
     {
      "name": "牛仔裤",
      "image": ""
     },
     {
      "name": "休闲裤",
      "image": ""
     },
     {
      "name": "短裤",
      "image": ""
     }
    ]
   }
  ]
 },
 {
  "cid": 3,
  "name": "美妆",
  "data": [
   {
    "name": "护肤",
    "data": [
     {
      "name": "面膜",
      "image": ""
     },
     {
      "name": "精华",
      "image": ""
     },
     {
      "name": "洁面",
      "image": ""
     }
    ]
   },
   {
    "name": "彩妆",
    "data": [
     {
      "name": "口红",
      "image": ""
     },
     {
      "name": "粉底",
      "image": ""
     },
     {
      "name": "眼影",
      "image": ""
     }
    ]
   }
  ]
 },
 {
  "cid": 4,
  "name": "食品",
  "data": [
   {
    "name": "零食",
    "data": [
     {
      "name": "坚果",
      "image": ""
     },
     {
      "name": "饼干",
      "image": ""
     },
     {
      "name": "糖果",
      "image": ""
     }
    ]
   },
   {
    "name": "饮品",
    "data": [
     {
      "name": "茶叶",
      "image": ""
     },
     {
      "name": "咖啡",
      "image": ""
     },
     {
      "name": "牛奶",
      "image": ""
     }
    ]
   }
  ]
 },
 {
  "cid": 5,
  "name": "数码家电",
  "data": [
   {
    "name": "手机配件",
    "data": [
     {
      "name": "数据线",
      "image": ""
     },
     {
      "name": "充电器",
      "image": ""
     },
     {
      "name": "耳机",
      "image": ""
     }
    ]
   },
   {
    "name": "小家电",
    "data": [
     {
      "name": "电风扇",
      "image": ""
     },
     {
      "name": "吹风机",
      "image": ""
     },
     {
      "name": "电饭煲",
      "image": ""
     }
    ]
   }
  ]
 }
]
