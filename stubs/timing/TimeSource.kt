// Stand-in for Crashlytics' current-time provider.
package timing

interface TimeSource
