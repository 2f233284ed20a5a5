// Stand-in for datatransport's Transformer, which turns an event into its payload bytes.
package transport

interface PayloadTransformer<T, U> {
    fun apply(input: T): U
}
