// Stand-in for protobuf-lite's renamed Internal interfaces: EnumLite (y3_2), EnumLiteMap (z3_2), ListAdapter.Converter (d4_2).
package com.google.protobuf

interface y3_2

interface z3_2<T> {
    fun findValueByNumber_2(number: Int): T?
}

interface d4_2<F, T> {
    fun convert(value: F): T
}
