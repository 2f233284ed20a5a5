// Stand-in for Crashlytics' report with its id and file.
package reporting

import java.io.File

interface ReportResult {
    val reportId: String
    val reportFile: File
}
