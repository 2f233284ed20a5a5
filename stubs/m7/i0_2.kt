// Stand-in for kotlin-reflect's renamed shared lambda class that computes annotations.
package m7

class i0_2(kind: Int, owner: Any, entry: Any)
