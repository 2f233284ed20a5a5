// Stand-in for datatransport's obfuscated transport priority, the key of SchedulerConfig's value map.
package e1

class d_2
