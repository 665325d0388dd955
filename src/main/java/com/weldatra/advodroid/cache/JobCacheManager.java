/*
 * Keeps a shared, mutable set of job ids and a flag saying whether jobs have been loaded;
 * getJobIds returns the live set, so a change made by one caller is seen by every other caller.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobCacheManager {
    public final JobRepository repository;
    public boolean jobsLoaded;
    public Set<String> jobIds;

    @Inject
    public JobCacheManager(JobRepository repository) {

        this.repository = repository;
        this.jobIds = new HashSet<>();
    }

    public Set<String> getJobIds(){
        return this.jobIds;
    }

    public boolean isJobsLoaded(){
        return this.jobsLoaded;
    }

    public void setJobsLoaded(boolean jobsLoaded){
        this.jobsLoaded = jobsLoaded;
    }
}
