/*
 * Runs the Compass GPS index as a scheduled Quartz job. The GPS bean is injected through the
 * setter before the job runs. Each run is timed with a stop watch, and the elapsed milliseconds
 * are logged once indexing returns.
 */
package jp.quadevex.metasearch.scheduling;

import jp.quadevex.metasearch.compass.IndexFailedException;
import jp.quadevex.metasearch.compass.gps.CompassGpsBean;

import org.apache.commons.lang.time.StopWatch;
import org.apache.log4j.Logger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.scheduling.quartz.QuartzJobBean;

public class IndexJob extends QuartzJobBean {

    static Logger logger = Logger.getLogger(IndexJob.class);

    /**
     * Must be injected before the first run, because executeInternal dereferences it without a
     * null check.
     */
    private CompassGpsBean compassGps = null;

    public void setCompassGps(CompassGpsBean compassGps) {
        this.compassGps = compassGps;
    }

    protected void executeInternal(JobExecutionContext context)
            throws JobExecutionException {
        try {
            StopWatch stopWatch = new StopWatch();
            stopWatch.reset();
            stopWatch.start();

            this.compassGps.index();

            stopWatch.stop();
            logger.info("Scheduled index job finished."
                    + " Total index time: [" + stopWatch.getTime() + " ms]");

        } catch (IndexFailedException ife) {
            // An index failure is logged and swallowed, so no JobExecutionException reaches Quartz
            // and the timing message is not logged.
            logger.error(ife);
            ife.printStackTrace();
        }


    }

}
