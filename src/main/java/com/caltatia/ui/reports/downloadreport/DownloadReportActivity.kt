/*
 * Downloads the report at the URL passed through `createIntent`, hands the file to an external PDF
 * viewer and then closes. `onCreate` stores the URL in `reportLink` before calling
 * `downloadAndOpenPDF`, which runs the download on a new background thread. On Android N and
 * later, the downloaded file is wrapped in a FileProvider content URI; on older versions it
 * becomes a plain file URI. Every path through `openPDF`, and the download error path, ends with
 * `finish()`, so the screen only shows status text while it waits.
 */
package com.caltatia.ui.reports.downloadreport

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import com.caltatia.R
import com.caltatia.databinding.ActivityDownloadReportBinding
import com.caltatia.ui.base.BaseActivity
import com.caltatia.utils.FileUtils
import com.caltatia.utils.applyThreads
import com.caltatia.utils.getDataExtra

class DownloadReportActivity : BaseActivity() {

    companion object {

        /**
         * Intent extra key written by `createIntent` and read back in `onCreate`; both sides must
         * use this same constant.
         */
        private const val EXTRAS_DATA_URL = "EXTRAS_DATA_URL"

        fun createIntent(
            context: Context,
            url: String
        ): Intent {
            val intent = Intent(context, DownloadReportActivity::class.java)
            intent.putExtra(EXTRAS_DATA_URL, url)

            return intent
        }
    }

    private val binding: ActivityDownloadReportBinding by lazy {
        ActivityDownloadReportBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Assigned in `onCreate` before `downloadAndOpenPDF` reads it, so the lateinit is always set
     * by the time the download starts.
     */
    private lateinit var reportLink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // This label is shown only briefly, because `downloadAndOpenPDF` replaces it with the
        // downloading label right away.
        binding.tvDownloadStatus.text = getString(R.string.report_creating_label_text)
        reportLink = intent.getDataExtra(EXTRAS_DATA_URL)

        downloadAndOpenPDF()
    }

    override fun onResume() {
        super.onResume()
        mFirebaseUtils.logScreenViewEvent(
            "Report Content View",
            javaClass.name
        )
    }

    private fun downloadAndOpenPDF() {
        binding.tvDownloadStatus.text = getString(R.string.report_downloading_label_text)

        Thread {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileUtils.downloadFile(
                    this,
                    reportLink
                ).applyThreads()
                    .subscribe(
                        {
                            try {
                                // The authority is the package name plus `.provider`;
                                // `getUriForFile` throws unless a FileProvider with that exact
                                // authority can serve the file.
                                val uri = FileProvider.getUriForFile(
                                    this,
                                    "${packageName}.provider",
                                    it
                                )
                                openPDF(uri)
                            } catch (e: Exception) {
                            }
                        },
                        {
                            // The thread this callback runs on depends on `applyThreads`, so the
                            // toast is posted to the UI thread.
                            runOnUiThread {
                                Toast.makeText(
                                    this,
                                    getString(R.string.an_error_occurred_warning_text),
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            finish()
                        }
                    )
            } else {
                // `blockingFirst` waits on this background thread for the first file the download
                // stream emits.
                try {
                    val uri =
                        Uri.fromFile(
                            FileUtils.downloadFile(
                                this,
                                reportLink
                            ).blockingFirst()
                        )
                    openPDF(uri)
                } catch (e: Exception) {
                }
            }
        }.start()
    }

    private fun openPDF(path: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                    path,
                    "application/pdf"
                )
                // Without this grant, the receiving app could not read the content URI produced on
                // newer Android versions.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            startActivity(intent)

            finish()
        } catch (e: Exception) {
            e.printStackTrace()

            // `startActivity` throws `ActivityNotFoundException` when no app handles
            // `application/pdf`. This method can be called from the background thread, so the
            // toast is posted to the UI thread.
            runOnUiThread {
                Toast.makeText(
                    this,
                    getString(R.string.pdf_reader_not_found),
                    Toast.LENGTH_LONG
                ).show()
            }

            finish()
        }
    }
}
