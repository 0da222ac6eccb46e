/*
 * Converts task run info to and from TaskRunInfoRO, carrying dependencies as task keys. Outgoing,
 * each dependent Task is reduced by TaskTransformations.TasktoKeyROv1 to its name, description,
 * type and archive flag. Incoming, each key becomes a bare Task through KeyROv1ToTask, so task
 * parameters are not part of the round trip. The preferred node and schedule expression are copied
 * as they are.
 */
package com.teltavo.datalayer.transform;

import com.teltavo.datalayer.ro.TaskKeyRO;
import com.teltavo.datalayer.ro.TaskRunInfoRO;
import com.teltavo.datalayer.transform.utility.Transformer;
import com.teltavo.model.task.Task;
import com.teltavo.model.task.TaskRunInfo;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.SortedSet;

/**
 * The class responsible for all TaskRunInfo related transformations.
 */
public final class TaskRunInfoTransformations
{
    private TaskRunInfoTransformations()
    {
    }

    /**
     * The transformer that transforms a TaskRunInfo into a TaskRunInfoRO.
     */
    public static final Transformer<TaskRunInfo, TaskRunInfoRO> TaskRunInfoToRO = new TaskRunInfoToROTransformer();

    /**
     * The transformer that transforms a TaskRunInfoRO into a TaskRunInfo.
     */
    public static final Transformer<TaskRunInfoRO, TaskRunInfo> ROToTaskRunInfo = new ROtoTaskRunInfoTransformer();

    /**
     * The implementation of Transformer<TaskRunInfo, TaskRunInfoRO>.
     */
    private static class TaskRunInfoToROTransformer implements Transformer<TaskRunInfo, TaskRunInfoRO>
    {
        @Override
        public TaskRunInfoRO transform(TaskRunInfo input)
        {
            if (input == null)
                return null;
            // A hash set keeps no order, so the order of dependencies is not preserved in the RO.
            Set<TaskKeyRO> postRunTasks = Sets.newHashSet();
            for (Task task : input.getDependencies())
            {
                postRunTasks.add(TaskTransformations.TasktoKeyROv1.transform(task));
            }
            // The dependency set is passed to the RO as post-run tasks, followed by the preferred
            // node and schedule expression.
            return new TaskRunInfoRO(postRunTasks, input.getPreferredNodeName(), input.getScheduleExpression());
        }
    }

    /**
     * The implementation of Transformer<TaskRunInfoRO, TaskRunInfo>.
     */
    public static class ROtoTaskRunInfoTransformer implements Transformer<TaskRunInfoRO, TaskRunInfo>
    {
        @Override
        public TaskRunInfo transform(TaskRunInfoRO input)
        {
            if (input == null)
                return null;

            // A TreeSet orders the rebuilt tasks by Task's natural ordering, so two keys whose
            // tasks compare equal leave a single entry.
            SortedSet<Task> postRunTasks = Sets.newTreeSet();
            for (TaskKeyRO taskKey : input.getPostRunTasks())
            {
                postRunTasks.add(TaskTransformations.KeyROv1ToTask.transform(taskKey));
            }
            // The RO getter is getPreferredNode, while the domain side uses getPreferredNodeName.
            return new TaskRunInfo(postRunTasks, input.getPreferredNode(), input.getScheduleExpression());
        }
    }

}
