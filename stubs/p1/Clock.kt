// Stand-in for datatransport's obfuscated clock interface and its wall-time clock, which SchedulerConfig reads for "now".
package p1

interface a_2

class b : a_2 {
    fun a(): Long = System.currentTimeMillis()
}
