// Stand-in for kotlin-reflect's deserialization helpers: the version requirement table and the string table.
package deserialization

class RequirementTable(requirements: List<Any?>) {
    companion object {
        val EMPTY = RequirementTable(emptyList())
    }
}

interface StringTable {
    fun getString(index: Int): String
}
