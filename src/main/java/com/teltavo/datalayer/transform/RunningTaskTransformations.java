/*
 * Maps a TaskInstance to a RunningTaskRO holding only its start time, name and type text; the
 * conversion goes one way only.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.RunningTaskRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.TaskInstance;

/**
 * The class responsible for all RunningTask related transformations.
 */
public final class RunningTaskTransformations
{

    private RunningTaskTransformations()
    {
    }

    /**
     * The transformer that transforms a TaskInstance into a RunningTaskRO.
     */
    public static final Transformer<TaskInstance, RunningTaskRO> TaskInstancetoRunningTaskRO = new Transformer<TaskInstance, RunningTaskRO>()
    {
        @Override
        public RunningTaskRO transform(TaskInstance input)
        {
            // A null instance gives null.
            if (input == null)
                return null;

            RunningTaskRO runningTaskRO = new RunningTaskRO();

            runningTaskRO.setStartTime(input.getStartDateTime());
            runningTaskRO.setName(input.getName());
            // The instance's type must be non-null here, and it is stored as its toString text.
            runningTaskRO.setType(input.getType().toString());

            return runningTaskRO;
        }
    };
}
