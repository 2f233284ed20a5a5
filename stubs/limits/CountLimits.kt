// Stand-in for Crashlytics' session count limits in its default settings.
package limits

class CountLimits(first: Int, second: Int)
