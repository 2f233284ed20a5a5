// Stand-in for kotlin-reflect's renamed member scopes: a scope (m_2) and a scope that wraps another (a_2).
package a9

interface m_2

interface a_2 : m_2 {
    fun h(): m_2
}
