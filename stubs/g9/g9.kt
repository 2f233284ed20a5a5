// Stand-in for kotlin-reflect's renamed storage: storage manager (p_2), lazy value (r) and its locked implementation (k_2).
package g9

interface p_2

interface r

class k_2(storage: p_2, compute: e8.n_2) : r
