// Stand-in for a lite-protobuf runtime's numbered-enum interfaces (Kotlin metadata enums).
package liteproto

interface NumberedEnum

interface EnumNumberMap<T> {
    fun findValueByNumber(number: Int): T?
}
